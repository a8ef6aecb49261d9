/*
 * Shows the user's tasks on a two-page view pager: page 0 holds normal tasks, split further into
 * child pages by NormalTaskFragment, and page 1 holds a load-more list of guide tasks. The
 * activity is the passive view for MyTasksListPresenter. The presenter hands it adapters and
 * pull-to-refresh listeners, and the activity forwards each one to the right fragment or child
 * page. The activity reports back the selected page, whether more items remain, and the request
 * parameters. Two toggle buttons switch pages and keep isCheckedNormalTask in step with the pager,
 * and the activity also opens detail screens and a reusable delete confirmation dialog.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.GuideTaskAdapter;
import com.garterix.studentgroup.adapter.MyTaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.common.NormalTaskFragment;
import com.garterix.studentgroup.contract.MyTasksListContract;
import com.garterix.studentgroup.databinding.ActivityMyTasksListBinding;
import com.garterix.studentgroup.presenter.MyTasksListPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description : 我的任务列表
 */
public class MyTasksListActivity extends BaseAppCompatActivity implements MyTasksListContract.View
{
	private ActivityMyTasksListBinding binding;
	private MyTasksListPresenter presenter;

	/**
	 * The order of this list sets the pager indices: index 0 is the normal task fragment and index
	 * 1 is the guide fragment, which switchFragment and normalTaskListParams rely on.
	 */
	private List<Fragment> fragmentList;
	private NormalTaskFragment normalTaskFragment;
	private LoadMoreScrollViewFragment guideTaskFragment;

	/**
	 * True while the normal task page is selected; initViewPager sets it to match the pager's
	 * first page, and only the two click handlers change it afterwards.
	 */
	private boolean isCheckedNormalTask;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_my_tasks_list);

		// The presenter must exist and be attached before initFragment runs, because initFragment
		// reads presenter.onPageChangeListener and calls presenter.setRefreshListener.
		presenter = new MyTasksListPresenter();
		presenter.attachView(this);

		// Fragments are built before the pager so the adapter has a filled list to read, and
		// presenter.init runs last, once every view it talks to is ready.
		initFragment();
		initViewPager();
		presenter.init(this);
	}

	/**
	 * 初始化viewpage
	 */
	private void initViewPager()
	{

		// The adapter reads fragmentList on each call, so the page count is the list size, which
		// is two here.
		FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager())
		{
			@Override
			public Fragment getItem(int position)
			{
				return fragmentList.get(position);
			}

			@Override
			public int getCount()
			{
				return fragmentList.size();
			}
		};
		binding.vpTwoTypeTask.setAdapter(adapter);

		isCheckedNormalTask = true;
	}

	/**
	 * 初始化fragment
	 */
	private void initFragment()
	{
		fragmentList = new ArrayList<>();

		normalTaskFragment = new NormalTaskFragment();
		normalTaskFragment.initFragmentList();
		// The presenter's page listener is attached to the normal fragment's inner pager, so the
		// presenter hears when the user moves between child pages.
		normalTaskFragment.addPageChangeListener(presenter.onPageChangeListener);

		//指导任务fragment
		guideTaskFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(
				MyApplication.getContext().getResources().getColor(R.color.gray_dd),
				MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2)));

		// Adding in this order puts normal tasks at pager index 0 and guide tasks at index 1.
		fragmentList.add(normalTaskFragment);
		fragmentList.add(guideTaskFragment);

		presenter.setRefreshListener();
	}


	/*--------------重写方法-----------------------*/

	@Override //生命周期
	protected void onDestroy()
	{
		super.onDestroy();

		// Detaching drops the presenter's reference to this finished activity, and nulling the
		// field means a second pass through here does nothing.
		if(presenter != null)
		{
			presenter.detachView();
			presenter = null;
		}
	}

	@Override //获取基本参数
	public Map<String,String> baseParams()
	{
		return GetUserInfoUtlis.BaseParams(this);
	}

	@Override //是否有更多
	public Boolean guideHasMore()
	{
		return guideTaskFragment.hasMore();
	}

	@Override //提示toast
	public void showMsgToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public <T> void setDatas(T pmrv){}

	/*----------按钮------------*/

	/**
	 * 点击普通任务按钮
	 */
	public void clickNormalTask(View view)
	{
		// The guard skips work when the page is already showing. The selected button is also made
		// unclickable, so tapping it again does not toggle it off.
		if( !isCheckedNormalTask())
		{
			isCheckedNormalTask = true;

			binding.tbNormalTask.setChecked(true); //普通任务设置为选中
			binding.tbNormalTask.setClickable(false); //设置不可点击

			binding.tbGuideTask.setChecked(false);
			binding.tbGuideTask.setClickable(true);

			switchFragment(0);
		}
	}

	/**
	 * 点击指导任务按钮
	 */
	public void clickGuideTask(View view)
	{
		// Mirror of clickNormalTask: it only acts while the normal page is selected, then marks
		// the guide button as checked and unclickable and moves the pager to index 1.
		if( isCheckedNormalTask())
		{
			isCheckedNormalTask = false;

			binding.tbNormalTask.setChecked(false);
			binding.tbNormalTask.setClickable(true);

			binding.tbGuideTask.setChecked(true);
			binding.tbGuideTask.setClickable(false);

			switchFragment(1);
		}
	}

	/**
	 * 切换fragment
	 */
	public void switchFragment(int index)
	{
		binding.vpTwoTypeTask.setCurrentItem(index);
	}

	/**
	 * 绑定返回按钮
	 * @param view 点击
	 */
	public void back(View view)
	{
		finish();
	}


	/******************************************************************************************/

	@Override
	public boolean isCheckedNormalTask()
	{
		return isCheckedNormalTask;
	}

	/**
	 * 更新指导任务
	 * @param adapter 适配器
	 */
	@Override
	public void setGuideTaskFragmentListAdapter(GuideTaskAdapter adapter)
	{
		// The presenter's click listener is set on the adapter first, and the returned adapter is
		// passed to the fragment, whose return value then takes the guide refresh listener.
		guideTaskFragment
				.setRecyclerViewAdapter(adapter.setRecyclerClickListener(presenter.guideClickListener))
				.setOnPullLoadMoreListener(presenter.guideRefreshListener);
	}

	/**
	 * 更新普通任务适配器
	 * @param normalAdapter 普通任务适配器
	 * @param childPosition 普通任务的fragment下标
	 */
	@Override
	public void setNormalFragmentListAdapter(@Nullable MyTaskItemPMRVAdapter normalAdapter,int childPosition)
	{
		// childPosition picks both the inner page that gets this adapter and the matching click
		// listener from the presenter's list, so the two lists must stay aligned by index.
		normalTaskFragment.setRecyclerAdapter(
				normalAdapter.setOnClickListener(presenter.onClickListener)
				.setRecyclerClickListener((RecyclerCommonAdapter.RecyclerClickListener) presenter.normalClickListenerList.get(childPosition))
				,childPosition);

	}

	/**
	 * 设置普通任务刷新监听器
	 * @param refreshListener 刷新监听器
	 */
	@Override
	public void setNormalFragmentListListener(PullLoadMoreRecyclerView.PullLoadMoreListener refreshListener, Integer childPosition)
	{
		normalTaskFragment.setChildFragmentOnPullLoadMoreListener(refreshListener,childPosition);
	}

	/**
	 * 设置指导任务刷新监听器
	 * @param refreshListener 刷新监听器
	 */
	@Override
	public void setGuideFragmentListener(PullLoadMoreRecyclerView.PullLoadMoreListener refreshListener)
	{
		guideTaskFragment.setOnPullLoadMoreListener(refreshListener);
	}

	/**
	 * 普通任务刷新加载完成
	 * @param position viewPage中的下标
	 */
	@Override
	public void normalSetPullLoadMoreCompleted(Integer position)
	{
		normalTaskFragment.setPullLoadMoreCompleted(position);
	}

	/**
	 * 是否有更多
	 * @param hashMore 是否有更多
	 * @param position viewPage中的下标
	 */
	@Override
	public void setNormalHasMore(boolean hashMore,Integer position)
	{
		normalTaskFragment.setHasMoreOfChildFragment(hashMore,position);
	}

	/**
	 * 普通任务是否有更多
	 * @param position viewPage中的下标
	 */
	@Override
	public Boolean normalHasMore(Integer position)
	{
		return normalTaskFragment.hasMoreOfChildFragment(position);
	}

	/**
	 * 设置是否有更多
	 * @param hasMore 是否有更多
	 */
	@Override
	public void setGuideHasMore(boolean hasMore)
	{
		guideTaskFragment.setHasMore(hasMore);
	}


	/**
	 * 通知数据改变
	 * @param position viewPage中的下标
	 */
	@Override
	public void normalNotificationDataChange(Integer position)
	{
		normalTaskFragment.notificationDataChange(position);
	}

	/**
	 * 刷新加载完成
	 */
	@Override
	public void guideSetPullLoadMoreCompleted(int position)
	{
		guideTaskFragment.setPullLoadMoreCompleted(position);
	}

	@Override
	public Map normalTaskListParams()
	{
		// The request starts from the user's base parameters. Extra keys are added only while the
		// pager shows the normal task page.
		Map<String,String> params = baseParams();

		if(binding.vpTwoTypeTask.getCurrentItem() == 0)
		{
			((Map) params).put("type", 1);

			// Inner page 0 sends no status filter, while any other inner page sends its index as
			// the status. For example, inner page 2 adds status 2 next to type 1.
			if(normalTaskFragment.vpCurrentItem() != 0)
			{
				((Map) params).put("status", normalTaskFragment.vpCurrentItem());
			}
		}

		return params;
	}

	@Override
	public void toTaskDetailActivity(TaskBean taskBean)
	{
		Intent intent = new Intent(this, TaskDetailActivity.class);
		// The task id is sent as a string extra. mentor_id is added only when the task has mentor
		// data, so the detail screen may receive it absent.
		intent.putExtra("id",String.valueOf(taskBean.getId()));
		intent.putExtra("is_mentor",taskBean.getIs_mentor());
		if(taskBean.getMentor_d() != null)
		{
			intent.putExtra("mentor_id",taskBean.getMentor_d().getUser_id());
		}
		startActivity(intent);
	}


	private CustomAlertDialogBuilder deleteDialog;
	@Override
	public void showDeleteDialog(View.OnClickListener positiveClickListener)
	{
		// The dialog is built once on first use and reused afterwards, and its cancel button only
		// closes it.
		if (deleteDialog == null)
		{
			deleteDialog = new CustomAlertDialogBuilder(this);
			deleteDialog.setTitle("删除任务")
					.setContent("确认删除该任务吗？")
					.setNegativeText("取消").setNegativeListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							deleteDialog.dismiss();
						}
					})
					.setCanceledOnTouchOutside(true)
					.setPositiveText("确认");

		}

		// The positive listener is replaced on every show, so confirming runs the action for the
		// most recent request; while the dialog is open, a further call neither rebinds nor
		// reshows it.
		if (!deleteDialog.getDialog().isShowing())
		{
			deleteDialog.setPositiveListener(positiveClickListener);
			deleteDialog.getDialog().show();
		}
	}

	@Override
	public void dismissDeleteDialog()
	{
		// The null check covers calls made before the dialog was ever shown, because it is created
		// lazily in showDeleteDialog.
		if (deleteDialog != null && deleteDialog.isShowing())
		{
			deleteDialog.dismiss();
		}
	}

	@Override
	public void toGuideTaskToStudent(GuideTaskItemBean guideTaskItemBean)
	{
		Intent intent = new Intent(this,GuideTaskToStudentActivity.class);

		// The guide screen receives the task id as a string along with the item's title.
		intent.putExtra("task_id",String.valueOf(guideTaskItemBean.getTask_id()));
		intent.putExtra("title",guideTaskItemBean.getTitle());
		startActivity(intent);
	}
}
