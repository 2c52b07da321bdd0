/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize.ShareAction).
 * open() shows the share board, a dialog listing the platforms given to setDisplayList; picking
 * one closes it and reports the pick to the ShareBoardlistener. share() reports onStart and
 * then onError to the UMShareListener: no social app is installed here, so nothing is shared.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener shareListener;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        final SnsPlatform[] platforms = new SnsPlatform[displayList.length];
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            platforms[i] = new SnsPlatform(displayList[i]);
            names[i] = platforms[i].mShowWord;
        }
        close();
        board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (boardListener != null) {
                            boardListener.onclick(platforms[which], platforms[which].mPlatform);
                        }
                    }
                })
                .create();
        board.show();
    }

    /** Closes the share board if it is showing. */
    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    /** Shares to the platform set; always fails here, as no social app is installed. */
    public void share() {
        if (shareListener == null) {
            return;
        }
        shareListener.onStart(platform);
        shareListener.onError(platform, new Throwable("没有安装" + (platform == null ? "分享" : platform.getShowWord())
                + "应用，无法分享"));
    }
}
