/*
 * Presenter base: the constructor stores the view and builds the model through the subclass's
 * getModel, and onDestroy cancels the model's requests for that view before dropping both
 * references.
 */
package com.galnovex.sh.common.base;

/**
 * IBasePresenter的一些具体实现,如果有些方法是多个Presenter都可以抽取出来的
 * <p>
 * 能让子类抽取出来的尽量让它抽取出来,子类中就减少了大量的样板代码，更加简洁
 */
public abstract class BasePresenterImp<V extends IBaseView, M extends IModel> implements IBasePresenter {
    protected V view;
    protected M model;

    /**
     * 子类都有一个构造函数 传view进行model的赋值，所以这个抽到父类中
     */
    public BasePresenterImp(V view) {
        this.view = view;
        // The model is always null here, so getModel runs during super construction, before any
        // subclass field initializers have run.
        if (model == null) {
            model = getModel(view);
        }
    }

    protected abstract M getModel(V view);

    public boolean isAttachedView() {
        return view != null;
    }

    /**
     * 在此完成一些回收操作。当然也包括取消网络请求
     */
    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancle(view);
            model = null;
        }
        view = null;
    }
}
