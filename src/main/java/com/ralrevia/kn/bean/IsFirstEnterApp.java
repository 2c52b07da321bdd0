package com.ralrevia.kn.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IsFirstEnterApp {
    @Id
    private Long Id;
    private boolean isFirstEnterApp;

    @Generated(hash = 23417572)
    public IsFirstEnterApp(Long Id, boolean isFirstEnterApp) {
        this.Id = Id;
        this.isFirstEnterApp = isFirstEnterApp;
    }

    @Generated(hash = 2948933)
    public IsFirstEnterApp() {
    }



    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public boolean getIsFirstEnterApp() {
        return this.isFirstEnterApp;
    }

    public void setIsFirstEnterApp(boolean isFirstEnterApp) {
        this.isFirstEnterApp = isFirstEnterApp;
    }


}
