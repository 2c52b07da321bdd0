/*
 * Stand-in for OkGo 3's Progress (com.lzy.okgo.model.Progress). The app only names it as the
 * parameter type of Callback.uploadProgress/downloadProgress, which this stand-in never calls.
 */
package com.lzy.okgo.model;

public class Progress {
}
