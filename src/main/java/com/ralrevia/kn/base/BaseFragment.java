/*
 * Base class for fragments. On attach it stores the context and action bar, and it turns three
 * visibility signals into a single callback used for lazy loading. onResume and onPause, while the
 * visible hint is set, setUserVisibleHint once the fragment is resumed, and onHiddenChanged all
 * call onVisibilityChangedToUser. That method runs the subclass's lazyData each time the fragment
 * becomes visible and logs the change. Two helpers climb to the outermost parent fragment, and a
 * third hides the previous fragment and adds or shows a target through mFragmentManager, keeping
 * it in lastFragment.
 */
package com.ralrevia.kn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    /**
     * TAG holds the fully qualified name of the runtime subclass, while pageName holds only its
     * simple name.
     */
    public final String TAG = getClass().getName();//得到当前对象的类名

    public Context mContext;
    public String pageName;//得到当前的页面name名

    public Fragment lastFragment;//缓存
    public AppCompatActivity activity;
    public ActionBar actionBar;
    public FragmentManager mFragmentManager;
    protected abstract int getOptionMenu();
    private boolean isViewCreated;
    private boolean isUIVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
        pageName=this.getClass().getSimpleName();
        // The host must be an AppCompatActivity, or the cast throws on attach. actionBar is null
        // when that activity has no support action bar.
        activity=(AppCompatActivity)context;
        actionBar = activity.getSupportActionBar();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked. It is empty here so subclasses
        // can override it.
        this.setHasOptionsMenu(true);//表示Fragment要处理Menu事件
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }
    /**
     * Runs on every change to visible, not only the first, so implementations must handle repeated
     * calls.
     */
    protected abstract void lazyData();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }
    /**
     * 向外逐层查找，直到没有父Fragment为止
     * @return 根的父Fragment
     */
    private Fragment getRootFragment() {
        // Starts at the direct parent and climbs while a further parent exists, so for C inside B
        // inside A it returns A. The first parent is used without a null check, so call this only
        // from a nested fragment.
        Fragment fragment = this.getParentFragment();
        while (fragment.getParentFragment() != null){
            fragment = fragment.getParentFragment();//必须把fragment ， 往更外层套一层
        }
        return fragment;
    }
    /**
     * 通过根的父Fragment调用startActivityForResult
     * @param intent
     * @param requestCode
     */
    private void startActivityFromFragmentForResult(Intent intent, int requestCode) {
        // The request is started on the outermost fragment, so the result goes to that fragment's
        // onActivityResult and not to this one's.
        getRootFragment().startActivityForResult(intent, requestCode);
    }

/*1. 初次加载的Fragment懒加载*/
    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment counts as shown only when its hint is true, so an off-screen
        // ViewPager page that is resumed does not load.
        if(getUserVisibleHint()){
            onVisibilityChangedToUser(true,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getUserVisibleHint()){
            onVisibilityChangedToUser(false,false);
        }
    }

    /*2. ViewPager场景下的Fragment懒加载*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only recorded by super. onResume reads it later through
        // getUserVisibleHint, so the load still happens then.
        if(isResumed()){//代表Fragment已经处于活跃状态
            onVisibilityChangedToUser(isVisibleToUser, true);
        }else{
            return;
        }

    }
    /*通过setUserVisibleHint和onHiddenChanged的Fragment隐藏和显示的判断*/
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyData(); //加载的数据
            if(pageName!=null){
                Log.i("aa", pageName +" - display - " + (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onResume"));
            }
        } else {
            isUIVisible = false;
            if(pageName!=null){
                Log.w("aa", pageName + " - hidden - " +(isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onPause"));
            }
        }
    }
   /*在add包含Fragment上的Fragment场景下的懒加载*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//就是当前的Fragment对用户不可见
            onVisibilityChangedToUser(false, false);
        } else {//这个Fragment对用户可见了
            onVisibilityChangedToUser(true, false);
        }

    }

    /**
     * fragment切换代码
     *
     * @param target      目标fragment
     * @param isAddBackStack 是否要入队栈
     */
    private void switchFragment(Fragment target, boolean isAddBackStack) {

          //隐藏前一个显示的fragment，首先判断是否有前一个fragment
        if (lastFragment != null) {
            // Each step is committed in its own transaction, so the hide, the add and the
            // back-stack entry are applied one by one.
            mFragmentManager.beginTransaction().hide(lastFragment).commit();
        }
        if(!target.isAdded()) {//如果目标目标Fragment没有添加进来，则进行添加
            // This add overload takes no container id. The fragment's simple class name becomes
            // its tag, and two fragments of the same class share that tag.
            mFragmentManager.beginTransaction().add(target, target.getClass().getSimpleName()).commit();
            if (isAddBackStack) {
                 mFragmentManager.beginTransaction().addToBackStack(target.getClass().getSimpleName()).commit();
            }
        }else{
            // 如果目标目标Fragment已经添加了，则直接显示出来即可
            mFragmentManager.beginTransaction().show(target).commit();
        }
        // Keeping the target here lets the next switch hide it.
        lastFragment = target;//切换之后，当前我就变为了lastFragment

    }

}
