package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISaleThreadFollowPlanModel;
import com.galnovex.sh.common.base.IBaseView;

/**
 * The follow info and follow record calls of SaleThreadFollowInfoModelImp, with the follow-up record and level
 * time limit calls of EffectiveThreadModelImp.
 */
public class SaleThreadFollowPlanModelImp extends SaleThreadFollowInfoModelImp implements ISaleThreadFollowPlanModel {
    public SaleThreadFollowPlanModelImp(IBaseView view) {
        super(view);
    }
}
