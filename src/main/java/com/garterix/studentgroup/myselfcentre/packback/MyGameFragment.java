/*
 * Shows the "my games" screen as two tabs: each tab hosts a whole activity started from an intent,
 * one for DownloadGameLoading and one for DownloadGameOver. A radio group picks the tab, and each
 * pick slides the pages with a left or right animation chosen by tab order. The same pick is
 * stored in menuid, and the options panel is then invalidated so onCreateOptionsMenu rebuilds the
 * menu to match the selected tab.
 */
package com.garterix.studentgroup.myselfcentre.packback;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.DownloadGameLoading;
import com.garterix.studentgroup.game.DownloadGameOver;

/**
 * 个人中心 --- 我的游戏列表展示
 */
public class MyGameFragment extends TabActivity{

	private TextView tvTopTitle;
	private TabHost tabHost;
	private RadioGroup radiogroup;
	/**
	 * Id of the radio button checked last. It starts at 0, which no generated resource id equals,
	 * so the menu built before any pick is left empty.
	 */
	private int menuid;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mygame_task);
		tvTopTitle = (TextView) findViewById(R.id.top_bar)
				.findViewById(R.id.tv_top_bar_title);
		tvTopTitle.setText("我的游戏");
		findViewById(R.id.iv_back_arrow).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
		radiogroup = (RadioGroup)findViewById(R.id.radiogroup_mygametask);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before addTab on a TabHost looked up by id; activity content for a tab
		// also needs the host activity to be a TabActivity.
		tabHost.setup();
		tabHost.addTab(tabHost
				.newTabSpec("Loading")
				.setIndicator("Loading")
				.setContent(
						new Intent(MyGameFragment.this,
								DownloadGameLoading.class)));
		tabHost.addTab(tabHost
				.newTabSpec("gameover")
				.setIndicator("gameover")
				.setContent(
						new Intent(MyGameFragment.this,
								DownloadGameOver.class)));

		// Tab 0 ("Loading") is shown first without animation.
		tabHost.setCurrentTab(0);
		
		// The tab indices 0 and 1 and the tags passed below must match the order and tags used in
		// the addTab calls above.
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				menuid = arg1;
				
				int currentTab = tabHost.getCurrentTab();
				
				switch (arg1) {
				case R.id.rb_mygametask1:
					setCurrentTabWithAnim(currentTab, 0, "Loading");
					break;
				case R.id.rb_mygametask2:
					setCurrentTabWithAnim(currentTab, 1, "gameover");
					break;
				default:
					break;
				}
				// Invalidating the panel makes the framework call onCreateOptionsMenu again, so
				// the menu follows the menuid set above.
				getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
			}
		});
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		switch(menuid){
		case R.id.rb_mygametask1:
			getMenuInflater().inflate(R.menu.main, menu);
			break;
		case R.id.rb_mygametask2:
			// Clearing removes any items the first tab inflated earlier, so the second tab shows
			// no menu.
			menu.clear();
			break;
		default:
			break;  
		}
		return true;  
	}
	
	/**
		 * 切换tab时的动画
		 * 
		 * @param curTab
		 * @param newTab
		 * @param mtag
		 */
		private void setCurrentTabWithAnim(int curTab, int newTab,String mtag) {
			// Direction comes from tab order: going from tab 1 to tab 0 (1 > 0) uses the
			// right-push animations, while 0 to 1, or picking the tab already shown, uses the
			// left-push ones.
			if (curTab > newTab) {
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_right_out));
				// getCurrentView() returns the old page before this call and the new page after
				// it, so the out animation plays on the leaving view and the in animation on the
				// arriving one.
				tabHost.setCurrentTabByTag(mtag);
				
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_right_in));
			} else {
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_out));
				tabHost.setCurrentTabByTag(mtag);
				
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			}
		}
}
