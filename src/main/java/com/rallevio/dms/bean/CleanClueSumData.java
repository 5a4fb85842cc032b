package com.rallevio.dms.bean;

/** The clean-up task counts come back in the same shape as the follow-up plan counts. */
public class CleanClueSumData extends FollowUpSumBean {
}
