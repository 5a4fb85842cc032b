/*
 * Declares four text searches, for tasks, customers, clues and test drivers. Each search is
 * answered by its own success and fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CustomerListBean;
import com.rallevio.dms.bean.TaskListBean;
import com.rallevio.dms.bean.ThreadListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISearchPresenter extends BasePresenter {
    void getSearchTaskBack(String taskString);
    void getSearchCustomeBack(String customeString);
    void getSearchClueBack(String clueString);
    void getSearchDriverBack(String driverString);

    interface ISearchView extends IBaseView {
        void getSearchTaskSuccess(TaskListBean taskListBean);
        void getSearchTaskFail();
        void getSearchCustomeSuccess(CustomerListBean customerListBean);
        void getSearchCustomeFail();
        void getSearchClueSuccess(ThreadListBean threadListBean);
        void getSearchClueFail();
        /**
         * The driver search uses CustomerListBean, the same result type as the customer search, so
         * both results arrive in the same shape.
         */
        void getSearchDriverSuccess(CustomerListBean customerListBean);
        void getSearchDriverFail();
    }
}
