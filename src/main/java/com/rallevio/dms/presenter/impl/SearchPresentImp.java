/*
 * Backs a search screen that looks up tasks, customers, clues and drivers. Each public method
 * forwards its query string to the matching SearchModelImp request and gives that request a
 * callback. On reply the callback calls the matching success or fail method on ISearchView, but
 * only while isAttachedView() is true. The four searches share no state in this class and need no
 * call order here.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.CustomerListBean;
import com.rallevio.dms.bean.TaskListBean;
import com.rallevio.dms.bean.ThreadListBean;
import com.rallevio.dms.model.ISearchModel;
import com.rallevio.dms.model.impl.SearchModelImp;
import com.rallevio.dms.presenter.ISearchPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SearchPresentImp extends BasePresenterImp<ISearchPresenter.ISearchView, ISearchModel> implements ISearchPresenter {
    public SearchPresentImp(ISearchView view) {
        super(view);
    }

    @Override
    protected ISearchModel getModel(ISearchView view) {
        // Builds a fresh SearchModelImp around the view passed to getModel.
        return new SearchModelImp(view);
    }

    @Override
    public void getSearchTaskBack(String taskString) {
        // taskString is not checked or trimmed here, so an empty or null value is forwarded as is.
        model.getTaskList(taskString, new HttpCallback<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean taskListBean) {
                if (isAttachedView()) {
                    view.getSearchTaskSuccess(taskListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getSearchTaskFail();
                }
            }
        });
    }

    @Override
    public void getSearchCustomeBack(String customeString) {
        // The customer query string goes to the model as given, and a CustomerListBean result
        // reaches getSearchCustomeSuccess.
        model.getCustomerList(customeString, new HttpCallback<CustomerListBean>() {
            @Override
            public void onSuccess(CustomerListBean customerListBean) {
                if (isAttachedView()) {
                    view.getSearchCustomeSuccess(customerListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getSearchCustomeFail();
                }
            }
        });
    }

    @Override
    public void getSearchClueBack(String clueString) {
        // Clue results arrive as a ThreadListBean, not a clue-specific type, and are passed to the
        // view unchanged.
        model.getClueList(clueString, new HttpCallback<ThreadListBean>() {
            @Override
            public void onSuccess(ThreadListBean threadListBean) {
                if (isAttachedView()) {
                    view.getSearchClueSuccess(threadListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getSearchClueFail();
                }
            }


        });
    }

    @Override
    public void getSearchDriverBack(String driverString) {
        // Driver search reuses CustomerListBean, the same result type as customer search, but
        // reports through its own getSearchDriverSuccess and getSearchDriverFail methods.
        model.getDriverList(driverString, new HttpCallback<CustomerListBean>() {
            @Override
            public void onSuccess(CustomerListBean customerListBean) {
                if (isAttachedView()) {
                    view.getSearchDriverSuccess(customerListBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()) {
                    view.getSearchDriverFail();
                }
            }
        });
    }
}
