/*
 * Two parameterless void requests whose results both reach the nested view as a ClueBean through
 * separate success callbacks, with no fail callbacks.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ClueBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IMineFragmentPresenter extends BasePresenter {
    void setClue();
    void unreadReply();

    interface IMineFragmentView extends IBaseView {
        void setClueSuccess(ClueBean clueBean);
        void unreadReplySuccess(ClueBean clueBean);
    }
}
