/*
 * Hosts three goods pages in a tab host and switches between them from a radio group rather than
 * from the tab widgets. Each radio selection stores its id in menuid, changes tab with a slide
 * whose direction comes from comparing the old and new tab indexes, and then rebuilds the options
 * menu from menuid. Selecting the points radio also sends a broadcast carrying an alternating 0 or
 * 1 flag. The back button finishes the activity, and the my-goods button opens the order list only
 * once the login check passes.
 */
package com.garterix.studentgroup.welfare.pointsmall;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.RadioButtonRestoreUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.MyOrderListActivity;

/**
 * 积分商城
 * */

public class PointsMall extends TabActivity {
    private ImageView btnBack;//返回
    private Button btnMyGoods;//我的商品
    private TabHost tabHost;//切换分页
    private RadioGroup radiogroup;//分页按钮
    /**
     * Id of the last checked radio button; it is 0 until the first selection, which falls into the
     * default branch of onCreateOptionsMenu.
     */
    private int menuid;
    /**
     * Flips between 0 and 1 on each selection of the points radio, and the broadcast carries the
     * value held before the flip: the first selection sends 0, the second 1, the third 0 again.
     */
    private int points = 0;
    /**
     * Cleared whenever another radio is chosen, so the tab switch in the points branch runs each
     * time that page is entered from another one.
     */
    private boolean isFirstClick = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_mall);
        initView();
        initTabHost();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**View初始化**/

    private void initView(){
        final RadioButton btn = (RadioButton) findViewById(R.id.radio_points_mall_point);
        btnBack = (ImageView) findViewById(R.id.btn_points_mall_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsMall.this.finish();
            }
        });
        btnMyGoods = (Button) findViewById(R.id.btn_game_my_shopping);
        btnMyGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The order list starts only when checkAndShowToLogin returns true; otherwise
               // nothing else happens here.
               if (ToLoginDialogUtils.checkAndShowToLogin(PointsMall.this)){
                   Intent intent = new Intent();
                   intent.setClass(PointsMall.this, MyOrderListActivity.class);
                   startActivity(intent);
                }
            }
        });

    }

    /**切换分页初始化**/

    private void initTabHost(){
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup_points_mall);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // 1. 标签 setup() 调用
        tabHost.setup();
        // 2. 创建新的标签项
        tabHost.addTab(tabHost.newTabSpec("everybody")  // 标签项名称
                                  .setIndicator("大家都在抢")  // 标签项 TITLE
                                  .setContent(new Intent(this, PointsEverybodyActivity.class))//标签项 View
                          );
        tabHost.addTab(tabHost.newTabSpec("pointsNew")
                                  .setIndicator("最新上架")
                                  .setContent(new Intent(this, PointsNewActivity.class))
                          );
        tabHost.addTab(tabHost.newTabSpec("points")  // 标签项名称
                                  .setIndicator("积分")  // 标签项 TITLE
                                  .setContent(new Intent(this, PointsActivity.class))//标签项 View
                          );
        // Starts on the everybody page at index 0, matching the order in which the tabs were
        // added.
        tabHost.setCurrentTab(0);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                menuid = checkedId;
                /**按顺序划分各个页面所在位置**/
                int currentTabInOrder = tabHost.getCurrentTab();
                switch(checkedId){
                    case R.id.radio_points_mall_everybody:
                        setCurrentTabWithAnim(currentTabInOrder,0,"everybody");
                        isFirstClick = false;
                        break;
                    case R.id.radio_points_mall_new:
                        setCurrentTabWithAnim(currentTabInOrder,1,"pointsNew");
                        isFirstClick = false;
                        break;
                    case R.id.radio_points_mall_point:


                        if (!isFirstClick) {
                            // Moves to index 2 first so that the call below animates the points
                            // page itself; the 1 passed there only picks the slide direction, e.g.
                            // coming from tab 0, 0 > 1 is false and the left animations play.
                            tabHost.setCurrentTab(2);
                            setCurrentTabWithAnim(currentTabInOrder,1,"points");
                            isFirstClick = true;
                        }
                        // onCheckedChanged fires only when the checked id changes, so tapping the
                        // points radio again while it is already checked sends no broadcast.
                        if (points == 0){
                            Intent intent = new Intent();
                            intent.setAction("pointsmall.PointsActivity");
                            intent.putExtra("points",0);
                            PointsMall.this.sendBroadcast(intent);
                            points = 1;
                        }else {
                            Intent intent = new Intent();
                            intent.setAction("pointsmall.PointsActivity");
                            intent.putExtra("points",1);
                            PointsMall.this.sendBroadcast(intent);
                            points = 0;
                        }
                        break;
                }
                /**复位按钮大小**/

                RadioButtonRestoreUtils.restoredRadioButton(checkedId,group,this,PointsMall.this);

                // Makes the system call onCreateOptionsMenu again so the menu follows the menuid
                // stored above.
                getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //根据id判断当前选中哪个页面
        switch(menuid){

            case R.id.radio_points_mall_everybody:
                getMenuInflater().inflate(R.menu.main, menu);
                break;
            case R.id.radio_points_mall_new:
                menu.clear();
                break;
            case R.id.radio_points_mall_point:
                menu.clear();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**分页切换动画**/

    private void setCurrentTabWithAnim(int oldTab,int newTab,String tag){
        // Moving to a lower index slides right; any other case, including the same index, slides
        // left. For example, going from tab 2 to tab 0 uses push_right_out and then push_right_in.
        if (oldTab > newTab){
            // The out animation starts on the view being left, and after setCurrentTabByTag the in
            // animation starts on the newly shown view.
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
            tabHost.setCurrentTabByTag(tag);
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        }else {
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
            tabHost.setCurrentTabByTag(tag);
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        }
    }
}
