/*
 * Turns a layout resource id plus an inflated root view into the data-binding object for one of
 * this app's 93 layouts, checking the root's tag first. The forward path runs in two steps: the
 * static INTERNAL_LAYOUT_ID_LOOKUP table maps an R.layout id to a local number from 1 to 93, and a
 * switch on that number names the tag string to expect and the binding class to construct.
 * getLayoutId runs the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. The keys of that map are the same literals the switch compares against, so
 * the two directions agree only while the tables are edited together. convertBrIdToString reads a
 * one-entry id-to-name table, and collectDependencies returns the androidx base adapters mapper as
 * this mapper's single dependency.
 */
package com.garterix.studentgroup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.databinding.ActivityArticleAndProductDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityClassMasterBindingImpl;
import com.garterix.studentgroup.databinding.ActivityCommentDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityContentDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityExchangeDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityGuideTaskToStudentBindingImpl;
import com.garterix.studentgroup.databinding.ActivityLocationBindingImpl;
import com.garterix.studentgroup.databinding.ActivityLocationGradeBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMainMasterBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMasterDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMerchantTaskBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyArticlesBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyCollectBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyFollowBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyFollowerBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyInvitorUnionBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyOrderListBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyTasksListBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyTasksListForWriterBindingImpl;
import com.garterix.studentgroup.databinding.ActivityMyWalletBindingImpl;
import com.garterix.studentgroup.databinding.ActivityNormalWebviewBindingImpl;
import com.garterix.studentgroup.databinding.ActivityOrderDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityPersonCenterBindingImpl;
import com.garterix.studentgroup.databinding.ActivityPublishArticleBindingImpl;
import com.garterix.studentgroup.databinding.ActivityPublishTaskBindingImpl;
import com.garterix.studentgroup.databinding.ActivityPullMoreListBindingImpl;
import com.garterix.studentgroup.databinding.ActivityPullableListWithMagicIndicatorBindingImpl;
import com.garterix.studentgroup.databinding.ActivityRecyclerViewListBindingImpl;
import com.garterix.studentgroup.databinding.ActivityScrollRecyclerWithTopBarBindingImpl;
import com.garterix.studentgroup.databinding.ActivitySearchLocationBindingImpl;
import com.garterix.studentgroup.databinding.ActivitySearchResultBindingImpl;
import com.garterix.studentgroup.databinding.ActivitySelectVerifyTypeBindingImpl;
import com.garterix.studentgroup.databinding.ActivitySetUniversityBindingImpl;
import com.garterix.studentgroup.databinding.ActivitySubmitTaskBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTaskDetail4TrainBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTaskDetailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTaskPoolBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTaskProcessBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTasksCenterBindingImpl;
import com.garterix.studentgroup.databinding.ActivityTrainTaskDetailCheckedBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifyFailBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifyInfoForAdultBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifyInfoForStudentBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifyProcessBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifySocailCardBindingImpl;
import com.garterix.studentgroup.databinding.ActivityVerifyStudentCardBindingImpl;
import com.garterix.studentgroup.databinding.Dialog4QqBindingImpl;
import com.garterix.studentgroup.databinding.DialogAskMasterBindingImpl;
import com.garterix.studentgroup.databinding.DialogAuthSpecialCollectBindingImpl;
import com.garterix.studentgroup.databinding.DialogMasterAnswerBindingImpl;
import com.garterix.studentgroup.databinding.DialogMasterRefuseBindingImpl;
import com.garterix.studentgroup.databinding.DialogModifyUserInfoBindingImpl;
import com.garterix.studentgroup.databinding.DialogSelectTaskConditionBindingImpl;
import com.garterix.studentgroup.databinding.DialogSelectTaskOrderBindingImpl;
import com.garterix.studentgroup.databinding.DialogSelectTaskTypeBindingImpl;
import com.garterix.studentgroup.databinding.DialogSelectTaskTypeListBindingImpl;
import com.garterix.studentgroup.databinding.DialogSetInviteCodeBindingImpl;
import com.garterix.studentgroup.databinding.DialogWriterSubmitUrlBindingImpl;
import com.garterix.studentgroup.databinding.DialogWriterTaskSettlementDetailsBindingImpl;
import com.garterix.studentgroup.databinding.DialogWriterTaskTypeSelectorBindingImpl;
import com.garterix.studentgroup.databinding.FragmentBussinessDetailBindingImpl;
import com.garterix.studentgroup.databinding.FragmentSpecialUnconfirmBindingImpl;
import com.garterix.studentgroup.databinding.FragmentTaskCenterListAllBindingImpl;
import com.garterix.studentgroup.databinding.FragmentTaskCenterListOnlineBindingImpl;
import com.garterix.studentgroup.databinding.FragmentTaskDetailBindingImpl;
import com.garterix.studentgroup.databinding.FragmentTaskDetailToMasterBindingImpl;
import com.garterix.studentgroup.databinding.ItemLayoutUnconfirmLayoutBindingImpl;
import com.garterix.studentgroup.databinding.ItemMoneyPageBindingImpl;
import com.garterix.studentgroup.databinding.ItemMoneyPageTitleBindingImpl;
import com.garterix.studentgroup.databinding.ItemMyGuideTaskBindingImpl;
import com.garterix.studentgroup.databinding.ItemOrderDetailCdkeyBindingImpl;
import com.garterix.studentgroup.databinding.ItemTaskCenterOnlineTopTypeBindingImpl;
import com.garterix.studentgroup.databinding.ItemTaskCenterTopCardBindingImpl;
import com.garterix.studentgroup.databinding.ItemTaskCenterTopItemBindingImpl;
import com.garterix.studentgroup.databinding.ItemTaskItemNewBindingImpl;
import com.garterix.studentgroup.databinding.ItemTrainTaskUnverifyedBindingImpl;
import com.garterix.studentgroup.databinding.ItemTrainTaskVerifyedBindingImpl;
import com.garterix.studentgroup.databinding.ItemTrainTaskVerifyedLabelBindingImpl;
import com.garterix.studentgroup.databinding.ItemWriterTaskPublishedBindingImpl;
import com.garterix.studentgroup.databinding.ItemWriterTaskUnpublishBindingImpl;
import com.garterix.studentgroup.databinding.Layout4TypeViewPagerBindingImpl;
import com.garterix.studentgroup.databinding.LayoutContentDetailHeaderBindingImpl;
import com.garterix.studentgroup.databinding.LayoutIndicatorViewPagerBindingImpl;
import com.garterix.studentgroup.databinding.LayoutPartTopBarBindingImpl;
import com.garterix.studentgroup.databinding.LayoutPartTopBarNewBindingImpl;
import com.garterix.studentgroup.databinding.LayoutPartTopBarThinBindingImpl;
import com.garterix.studentgroup.databinding.LayoutTopBarNewBindingImpl;
import com.garterix.studentgroup.databinding.PopupwindowBottomSelectMapBindingImpl;
import com.garterix.studentgroup.databinding.PopupwindowListBindingImpl;
import com.garterix.studentgroup.databinding.PopupwindowShareBindingImpl;
import com.garterix.studentgroup.databinding.PopupwindowTrainTaskQuestionNumberBindingImpl;
import com.garterix.studentgroup.databinding.PopupwindowWithDrawBindingImpl;
import com.garterix.studentgroup.databinding.PullLoadmoreLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; all state lives in static tables that are filled once during class
 * initialization and that no method here writes to afterwards, so any two instances behave the
 * same. Adding a layout takes four edits kept in step: a new LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag literal and binding class, and a matching
 * key in InnerLayoutIdLookup. If one of the four is left out, getDataBinder and getLayoutId stop
 * agreeing on that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of these layouts". Each value must be unique because it is
   * used as a switch label, and any duplicate fails to compile. The values follow layout-name
   * order, but neither lookup relies on that order. Only uniqueness and being above zero matter.
   */
  private static final int LAYOUT_ACTIVITYARTICLEANDPRODUCTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCLASSMASTER = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCONTENTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYEXCHANGEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYGUIDETASKTOSTUDENT = 6;

  private static final int LAYOUT_ACTIVITYLOCATION = 7;

  private static final int LAYOUT_ACTIVITYLOCATIONGRADE = 8;

  private static final int LAYOUT_ACTIVITYMAINMASTER = 9;

  private static final int LAYOUT_ACTIVITYMASTERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYMERCHANTTASK = 11;

  private static final int LAYOUT_ACTIVITYMYARTICLES = 12;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 13;

  private static final int LAYOUT_ACTIVITYMYFOLLOW = 14;

  private static final int LAYOUT_ACTIVITYMYFOLLOWER = 15;

  private static final int LAYOUT_ACTIVITYMYINVITORUNION = 16;

  private static final int LAYOUT_ACTIVITYMYORDERLIST = 17;

  private static final int LAYOUT_ACTIVITYMYTASKSLIST = 18;

  private static final int LAYOUT_ACTIVITYMYTASKSLISTFORWRITER = 19;

  private static final int LAYOUT_ACTIVITYMYWALLET = 20;

  private static final int LAYOUT_ACTIVITYNORMALWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 22;

  private static final int LAYOUT_ACTIVITYPERSONCENTER = 23;

  private static final int LAYOUT_ACTIVITYPUBLISHARTICLE = 24;

  private static final int LAYOUT_ACTIVITYPUBLISHTASK = 25;

  private static final int LAYOUT_ACTIVITYPULLMORELIST = 26;

  private static final int LAYOUT_ACTIVITYPULLABLELISTWITHMAGICINDICATOR = 27;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEWLIST = 28;

  private static final int LAYOUT_ACTIVITYSCROLLRECYCLERWITHTOPBAR = 29;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 30;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 31;

  private static final int LAYOUT_ACTIVITYSELECTVERIFYTYPE = 32;

  private static final int LAYOUT_ACTIVITYSETUNIVERSITY = 33;

  private static final int LAYOUT_ACTIVITYSUBMITTASK = 34;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 35;

  private static final int LAYOUT_ACTIVITYTASKDETAIL4TRAIN = 36;

  private static final int LAYOUT_ACTIVITYTASKPOOL = 37;

  private static final int LAYOUT_ACTIVITYTASKPROCESS = 38;

  private static final int LAYOUT_ACTIVITYTASKSCENTER = 39;

  private static final int LAYOUT_ACTIVITYTRAINTASKDETAILCHECKED = 40;

  private static final int LAYOUT_ACTIVITYVERIFYFAIL = 41;

  private static final int LAYOUT_ACTIVITYVERIFYINFOFORADULT = 42;

  private static final int LAYOUT_ACTIVITYVERIFYINFOFORSTUDENT = 43;

  private static final int LAYOUT_ACTIVITYVERIFYPROCESS = 44;

  private static final int LAYOUT_ACTIVITYVERIFYSOCAILCARD = 45;

  private static final int LAYOUT_ACTIVITYVERIFYSTUDENTCARD = 46;

  /**
   * Numbering runs on without gaps from one family of layout names to the next. The 46 activity_
   * layouts take 1 to 46, so the first dialog_ layout gets 47.
   */
  private static final int LAYOUT_DIALOG4QQ = 47;

  private static final int LAYOUT_DIALOGASKMASTER = 48;

  private static final int LAYOUT_DIALOGAUTHSPECIALCOLLECT = 49;

  private static final int LAYOUT_DIALOGMASTERANSWER = 50;

  private static final int LAYOUT_DIALOGMASTERREFUSE = 51;

  private static final int LAYOUT_DIALOGMODIFYUSERINFO = 52;

  private static final int LAYOUT_DIALOGSELECTTASKCONDITION = 53;

  private static final int LAYOUT_DIALOGSELECTTASKORDER = 54;

  private static final int LAYOUT_DIALOGSELECTTASKTYPE = 55;

  private static final int LAYOUT_DIALOGSELECTTASKTYPELIST = 56;

  private static final int LAYOUT_DIALOGSETINVITECODE = 57;

  private static final int LAYOUT_DIALOGWRITERSUBMITURL = 58;

  private static final int LAYOUT_DIALOGWRITERTASKSETTLEMENTDETAILS = 59;

  private static final int LAYOUT_DIALOGWRITERTASKTYPESELECTOR = 60;

  /**
   * The six fragment_ layouts take 61 to 66, which follow the fourteen dialog_ layouts numbered 47
   * to 60.
   */
  private static final int LAYOUT_FRAGMENTBUSSINESSDETAIL = 61;

  private static final int LAYOUT_FRAGMENTSPECIALUNCONFIRM = 62;

  private static final int LAYOUT_FRAGMENTTASKCENTERLISTALL = 63;

  private static final int LAYOUT_FRAGMENTTASKCENTERLISTONLINE = 64;

  private static final int LAYOUT_FRAGMENTTASKDETAIL = 65;

  private static final int LAYOUT_FRAGMENTTASKDETAILTOMASTER = 66;

  /**
   * The item_ layouts take 67 to 80, fourteen values in all.
   */
  private static final int LAYOUT_ITEMLAYOUTUNCONFIRMLAYOUT = 67;

  private static final int LAYOUT_ITEMMONEYPAGE = 68;

  private static final int LAYOUT_ITEMMONEYPAGETITLE = 69;

  private static final int LAYOUT_ITEMMYGUIDETASK = 70;

  private static final int LAYOUT_ITEMORDERDETAILCDKEY = 71;

  private static final int LAYOUT_ITEMTASKCENTERONLINETOPTYPE = 72;

  private static final int LAYOUT_ITEMTASKCENTERTOPCARD = 73;

  private static final int LAYOUT_ITEMTASKCENTERTOPITEM = 74;

  private static final int LAYOUT_ITEMTASKITEMNEW = 75;

  private static final int LAYOUT_ITEMTRAINTASKUNVERIFYED = 76;

  private static final int LAYOUT_ITEMTRAINTASKVERIFYED = 77;

  private static final int LAYOUT_ITEMTRAINTASKVERIFYEDLABEL = 78;

  private static final int LAYOUT_ITEMWRITERTASKPUBLISHED = 79;

  private static final int LAYOUT_ITEMWRITERTASKUNPUBLISH = 80;

  /**
   * The seven layout_ entries take 81 to 87, and the popupwindow_ entries continue at 88.
   */
  private static final int LAYOUT_LAYOUT4TYPEVIEWPAGER = 81;

  private static final int LAYOUT_LAYOUTCONTENTDETAILHEADER = 82;

  private static final int LAYOUT_LAYOUTINDICATORVIEWPAGER = 83;

  private static final int LAYOUT_LAYOUTPARTTOPBAR = 84;

  private static final int LAYOUT_LAYOUTPARTTOPBARNEW = 85;

  private static final int LAYOUT_LAYOUTPARTTOPBARTHIN = 86;

  private static final int LAYOUT_LAYOUTTOPBARNEW = 87;

  private static final int LAYOUT_POPUPWINDOWBOTTOMSELECTMAP = 88;

  private static final int LAYOUT_POPUPWINDOWLIST = 89;

  private static final int LAYOUT_POPUPWINDOWSHARE = 90;

  private static final int LAYOUT_POPUPWINDOWTRAINTASKQUESTIONNUMBER = 91;

  private static final int LAYOUT_POPUPWINDOWWITHDRAW = 92;

  /**
   * This is the highest local number, and it equals the layout count. The same figure, 93, is
   * passed below as the initial capacity of both lookup tables. A new layout would get 94 here.
   * Those capacities are only sizing hints, so leaving them at 93 costs a resize, not a wrong
   * answer.
   */
  private static final int LAYOUT_PULLLOADMORELAYOUT = 93;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and binary-searches them on get, and it stores plain ints, so no Integer
   * boxing happens on the forward path. A miss yields 0, which no LAYOUT_ constant uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // The static block runs once, when the class is initialized, which is before any of its
    // methods can read the table. SparseIntArray.put replaces the value for a key it already
    // holds. If one R.layout id were listed twice, the later local number would win silently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_and_product_detail, LAYOUT_ACTIVITYARTICLEANDPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_master, LAYOUT_ACTIVITYCLASSMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_detail, LAYOUT_ACTIVITYCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_detail, LAYOUT_ACTIVITYEXCHANGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_task_to_student, LAYOUT_ACTIVITYGUIDETASKTOSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_grade, LAYOUT_ACTIVITYLOCATIONGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_master, LAYOUT_ACTIVITYMAINMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_detail, LAYOUT_ACTIVITYMASTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_task, LAYOUT_ACTIVITYMERCHANTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_articles, LAYOUT_ACTIVITYMYARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follow, LAYOUT_ACTIVITYMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follower, LAYOUT_ACTIVITYMYFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_invitor_union, LAYOUT_ACTIVITYMYINVITORUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_list, LAYOUT_ACTIVITYMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tasks_list, LAYOUT_ACTIVITYMYTASKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tasks_list_for_writer, LAYOUT_ACTIVITYMYTASKSLISTFORWRITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_webview, LAYOUT_ACTIVITYNORMALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center, LAYOUT_ACTIVITYPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_article, LAYOUT_ACTIVITYPUBLISHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_task, LAYOUT_ACTIVITYPUBLISHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pull_more_list, LAYOUT_ACTIVITYPULLMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pullable_list_with_magic_indicator, LAYOUT_ACTIVITYPULLABLELISTWITHMAGICINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view_list, LAYOUT_ACTIVITYRECYCLERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scroll_recycler_with_top_bar, LAYOUT_ACTIVITYSCROLLRECYCLERWITHTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_verify_type, LAYOUT_ACTIVITYSELECTVERIFYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_university, LAYOUT_ACTIVITYSETUNIVERSITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_task, LAYOUT_ACTIVITYSUBMITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    // activity_task_detail_4_train gets 36, next to activity_task_detail at 35. The table is keyed
    // by separate resource ids, so names that share a prefix never collide here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail_4_train, LAYOUT_ACTIVITYTASKDETAIL4TRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_pool, LAYOUT_ACTIVITYTASKPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_process, LAYOUT_ACTIVITYTASKPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tasks_center, LAYOUT_ACTIVITYTASKSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_task_detail_checked, LAYOUT_ACTIVITYTRAINTASKDETAILCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_fail, LAYOUT_ACTIVITYVERIFYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_info_for_adult, LAYOUT_ACTIVITYVERIFYINFOFORADULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_info_for_student, LAYOUT_ACTIVITYVERIFYINFOFORSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_process, LAYOUT_ACTIVITYVERIFYPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_socail_card, LAYOUT_ACTIVITYVERIFYSOCAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_student_card, LAYOUT_ACTIVITYVERIFYSTUDENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_4_qq, LAYOUT_DIALOG4QQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_master, LAYOUT_DIALOGASKMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_special_collect, LAYOUT_DIALOGAUTHSPECIALCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_master_answer, LAYOUT_DIALOGMASTERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_master_refuse, LAYOUT_DIALOGMASTERREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_user_info, LAYOUT_DIALOGMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_task_condition, LAYOUT_DIALOGSELECTTASKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_task_order, LAYOUT_DIALOGSELECTTASKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_task_type, LAYOUT_DIALOGSELECTTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_task_type_list, LAYOUT_DIALOGSELECTTASKTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_invite_code, LAYOUT_DIALOGSETINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_writer_submit_url, LAYOUT_DIALOGWRITERSUBMITURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_writer_task_settlement_details, LAYOUT_DIALOGWRITERTASKSETTLEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_writer_task_type_selector, LAYOUT_DIALOGWRITERTASKTYPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bussiness_detail, LAYOUT_FRAGMENTBUSSINESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_unconfirm, LAYOUT_FRAGMENTSPECIALUNCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center_list_all, LAYOUT_FRAGMENTTASKCENTERLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center_list_online, LAYOUT_FRAGMENTTASKCENTERLISTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail, LAYOUT_FRAGMENTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_to_master, LAYOUT_FRAGMENTTASKDETAILTOMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_unconfirm_layout, LAYOUT_ITEMLAYOUTUNCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_page, LAYOUT_ITEMMONEYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_page_title, LAYOUT_ITEMMONEYPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_guide_task, LAYOUT_ITEMMYGUIDETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_cdkey, LAYOUT_ITEMORDERDETAILCDKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center_online_top_type, LAYOUT_ITEMTASKCENTERONLINETOPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center_top_card, LAYOUT_ITEMTASKCENTERTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center_top_item, LAYOUT_ITEMTASKCENTERTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_item_new, LAYOUT_ITEMTASKITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_task_unverifyed, LAYOUT_ITEMTRAINTASKUNVERIFYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_task_verifyed, LAYOUT_ITEMTRAINTASKVERIFYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_task_verifyed_label, LAYOUT_ITEMTRAINTASKVERIFYEDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_writer_task_published, LAYOUT_ITEMWRITERTASKPUBLISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_writer_task_unpublish, LAYOUT_ITEMWRITERTASKUNPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_4_type_view_pager, LAYOUT_LAYOUT4TYPEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_detail_header, LAYOUT_LAYOUTCONTENTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_indicator_view_pager, LAYOUT_LAYOUTINDICATORVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_part_top_bar, LAYOUT_LAYOUTPARTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_part_top_bar_new, LAYOUT_LAYOUTPARTTOPBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_part_top_bar_thin, LAYOUT_LAYOUTPARTTOPBARTHIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_new, LAYOUT_LAYOUTTOPBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_bottom_select_map, LAYOUT_POPUPWINDOWBOTTOMSELECTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_list, LAYOUT_POPUPWINDOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_share, LAYOUT_POPUPWINDOWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_train_task_question_number, LAYOUT_POPUPWINDOWTRAINTASKQUESTIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_with_draw, LAYOUT_POPUPWINDOWWITHDRAW);
    // After this line the table holds 93 entries, one for each local number from 1 to 93. As a
    // result, every nonzero value that get can return has exactly one case in the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pull_loadmore_layout, LAYOUT_PULLLOADMORELAYOUT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the root has no tag or
   * carries a tag other than the one that layout expects. On success it constructs a new binding
   * object on every call, with no caching, and passes component through to the binding's
   * constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the local number; for example, R.layout.activity_location
    // becomes 7. An id from a layout outside this table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for layouts this mapper knows. A view from an unknown layout therefore
    // gets null back, even if it has no tag at all, rather than an exception.
    if(localizedLayoutId > 0) {
      // This is the view's plain tag from View.getTag(), not a keyed tag. It is typed Object, so a
      // tag that is not a String, such as an Integer, fails every equals check below and ends in
      // the case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, not with the
      // IllegalArgumentException that a wrong tag gets. A caller that catches only
      // IllegalArgumentException will not intercept this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and none falls through to the next. Once a
      // local number has been found, the method cannot reach the return after the switch.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_article_and_product_detail looks up to 1 and
        // selects this branch. The expected tag is the same literal stored under that layout in
        // InnerLayoutIdLookup. The literal is the receiver of equals, so the call needs no cast of
        // the Object tag and cannot throw on it.
        case  LAYOUT_ACTIVITYARTICLEANDPRODUCTDETAIL: {
          if ("layout/activity_article_and_product_detail_0".equals(tag)) {
            return new ActivityArticleAndProductDetailBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, so the message shows what was actually
          // found. For example, a root tagged "layout/activity_class_master_0" passed with the
          // article layout id produces "Received: layout/activity_class_master_0". This reveals
          // that the layout id and the view came from different layouts.
          throw new IllegalArgumentException("The tag for activity_article_and_product_detail is invalid. Received: " + tag);
        }
        // Round-trip trace: getLayoutId("layout/activity_class_master_0") returns
        // R.layout.activity_class_master, INTERNAL_LAYOUT_ID_LOOKUP maps that id to 2, and this
        // case accepts the very same string. Feeding one method's result into the other therefore
        // lands back on the same binding class.
        case  LAYOUT_ACTIVITYCLASSMASTER: {
          if ("layout/activity_class_master_0".equals(tag)) {
            return new ActivityClassMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTDETAIL: {
          if ("layout/activity_content_detail_0".equals(tag)) {
            return new ActivityContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEDETAIL: {
          if ("layout/activity_exchange_detail_0".equals(tag)) {
            return new ActivityExchangeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDETASKTOSTUDENT: {
          if ("layout/activity_guide_task_to_student_0".equals(tag)) {
            return new ActivityGuideTaskToStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_task_to_student is invalid. Received: " + tag);
        }
        // The comparison is on the whole string, not on a prefix. A root tagged
        // "layout/activity_location_grade_0" that arrives with R.layout.activity_location lands in
        // case 7 and throws, instead of being bound as activity_location.
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // Local number 8 has its own tag, and this case accepts only that exact string.
        // activity_location and activity_location_grade therefore never share a binding class,
        // even though one name starts with the other.
        case  LAYOUT_ACTIVITYLOCATIONGRADE: {
          if ("layout/activity_location_grade_0".equals(tag)) {
            return new ActivityLocationGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINMASTER: {
          if ("layout/activity_main_master_0".equals(tag)) {
            return new ActivityMainMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASTERDETAIL: {
          if ("layout/activity_master_detail_0".equals(tag)) {
            return new ActivityMasterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTTASK: {
          if ("layout/activity_merchant_task_0".equals(tag)) {
            return new ActivityMerchantTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYARTICLES: {
          if ("layout/activity_my_articles_0".equals(tag)) {
            return new ActivityMyArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOW: {
          if ("layout/activity_my_follow_0".equals(tag)) {
            return new ActivityMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follow is invalid. Received: " + tag);
        }
        // The tags for activity_my_follow and activity_my_follower differ only by the trailing
        // letters before "_0". Whole-string equality keeps this branch from accepting the shorter
        // one.
        case  LAYOUT_ACTIVITYMYFOLLOWER: {
          if ("layout/activity_my_follower_0".equals(tag)) {
            return new ActivityMyFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINVITORUNION: {
          if ("layout/activity_my_invitor_union_0".equals(tag)) {
            return new ActivityMyInvitorUnionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_invitor_union is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERLIST: {
          if ("layout/activity_my_order_list_0".equals(tag)) {
            return new ActivityMyOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTASKSLIST: {
          if ("layout/activity_my_tasks_list_0".equals(tag)) {
            return new ActivityMyTasksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_tasks_list is invalid. Received: " + tag);
        }
        // The _for_writer variant has a separate local number, 19, and its own binding class. A
        // root carrying the activity_my_tasks_list tag is rejected here even though both tags
        // share the same opening text.
        case  LAYOUT_ACTIVITYMYTASKSLISTFORWRITER: {
          if ("layout/activity_my_tasks_list_for_writer_0".equals(tag)) {
            return new ActivityMyTasksListForWriterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_tasks_list_for_writer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALWEBVIEW: {
          if ("layout/activity_normal_webview_0".equals(tag)) {
            return new ActivityNormalWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCENTER: {
          if ("layout/activity_person_center_0".equals(tag)) {
            return new ActivityPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHARTICLE: {
          if ("layout/activity_publish_article_0".equals(tag)) {
            return new ActivityPublishArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHTASK: {
          if ("layout/activity_publish_task_0".equals(tag)) {
            return new ActivityPublishTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPULLMORELIST: {
          if ("layout/activity_pull_more_list_0".equals(tag)) {
            return new ActivityPullMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pull_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPULLABLELISTWITHMAGICINDICATOR: {
          if ("layout/activity_pullable_list_with_magic_indicator_0".equals(tag)) {
            return new ActivityPullableListWithMagicIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pullable_list_with_magic_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERVIEWLIST: {
          if ("layout/activity_recycler_view_list_0".equals(tag)) {
            return new ActivityRecyclerViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCROLLRECYCLERWITHTOPBAR: {
          if ("layout/activity_scroll_recycler_with_top_bar_0".equals(tag)) {
            return new ActivityScrollRecyclerWithTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scroll_recycler_with_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATION: {
          if ("layout/activity_search_location_0".equals(tag)) {
            return new ActivitySearchLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVERIFYTYPE: {
          if ("layout/activity_select_verify_type_0".equals(tag)) {
            return new ActivitySelectVerifyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_verify_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUNIVERSITY: {
          if ("layout/activity_set_university_0".equals(tag)) {
            return new ActivitySetUniversityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_university is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITTASK: {
          if ("layout/activity_submit_task_0".equals(tag)) {
            return new ActivitySubmitTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_task is invalid. Received: " + tag);
        }
        // Local number 35 expects the tag without "_4_train". A root from the train variant sent
        // with this layout id fails the equals check and throws rather than getting the wrong
        // binding.
        case  LAYOUT_ACTIVITYTASKDETAIL: {
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new ActivityTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        // Local number 36 pairs the _4_train tag with ActivityTaskDetail4TrainBindingImpl. The
        // 35/36 split above keeps the two detail layouts apart on both the id side and the tag
        // side.
        case  LAYOUT_ACTIVITYTASKDETAIL4TRAIN: {
          if ("layout/activity_task_detail_4_train_0".equals(tag)) {
            return new ActivityTaskDetail4TrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail_4_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKPOOL: {
          if ("layout/activity_task_pool_0".equals(tag)) {
            return new ActivityTaskPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKPROCESS: {
          if ("layout/activity_task_process_0".equals(tag)) {
            return new ActivityTaskProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKSCENTER: {
          if ("layout/activity_tasks_center_0".equals(tag)) {
            return new ActivityTasksCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tasks_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINTASKDETAILCHECKED: {
          if ("layout/activity_train_task_detail_checked_0".equals(tag)) {
            return new ActivityTrainTaskDetailCheckedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_task_detail_checked is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYFAIL: {
          if ("layout/activity_verify_fail_0".equals(tag)) {
            return new ActivityVerifyFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYINFOFORADULT: {
          if ("layout/activity_verify_info_for_adult_0".equals(tag)) {
            return new ActivityVerifyInfoForAdultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_info_for_adult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYINFOFORSTUDENT: {
          if ("layout/activity_verify_info_for_student_0".equals(tag)) {
            return new ActivityVerifyInfoForStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_info_for_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPROCESS: {
          if ("layout/activity_verify_process_0".equals(tag)) {
            return new ActivityVerifyProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYSOCAILCARD: {
          if ("layout/activity_verify_socail_card_0".equals(tag)) {
            return new ActivityVerifySocailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_socail_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYSTUDENTCARD: {
          if ("layout/activity_verify_student_card_0".equals(tag)) {
            return new ActivityVerifyStudentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_student_card is invalid. Received: " + tag);
        }
        // The dialog, fragment, item, layout and popupwindow branches follow the same single-root
        // path as the activity branches. Which kind of screen inflated the layout makes no
        // difference to how the tag is checked or how the binding is built.
        case  LAYOUT_DIALOG4QQ: {
          if ("layout/dialog_4_qq_0".equals(tag)) {
            return new Dialog4QqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_4_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKMASTER: {
          if ("layout/dialog_ask_master_0".equals(tag)) {
            return new DialogAskMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_master is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHSPECIALCOLLECT: {
          if ("layout/dialog_auth_special_collect_0".equals(tag)) {
            return new DialogAuthSpecialCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_special_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMASTERANSWER: {
          if ("layout/dialog_master_answer_0".equals(tag)) {
            return new DialogMasterAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_master_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMASTERREFUSE: {
          if ("layout/dialog_master_refuse_0".equals(tag)) {
            return new DialogMasterRefuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_master_refuse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYUSERINFO: {
          if ("layout/dialog_modify_user_info_0".equals(tag)) {
            return new DialogModifyUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTASKCONDITION: {
          if ("layout/dialog_select_task_condition_0".equals(tag)) {
            return new DialogSelectTaskConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_task_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTASKORDER: {
          if ("layout/dialog_select_task_order_0".equals(tag)) {
            return new DialogSelectTaskOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_task_order is invalid. Received: " + tag);
        }
        // dialog_select_task_type (55) and dialog_select_task_type_list (56) are told apart only
        // by their full tag strings. A root from either one passed with the other's layout id ends
        // in this case's exception.
        case  LAYOUT_DIALOGSELECTTASKTYPE: {
          if ("layout/dialog_select_task_type_0".equals(tag)) {
            return new DialogSelectTaskTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_task_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTASKTYPELIST: {
          if ("layout/dialog_select_task_type_list_0".equals(tag)) {
            return new DialogSelectTaskTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_task_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETINVITECODE: {
          if ("layout/dialog_set_invite_code_0".equals(tag)) {
            return new DialogSetInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRITERSUBMITURL: {
          if ("layout/dialog_writer_submit_url_0".equals(tag)) {
            return new DialogWriterSubmitUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_writer_submit_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRITERTASKSETTLEMENTDETAILS: {
          if ("layout/dialog_writer_task_settlement_details_0".equals(tag)) {
            return new DialogWriterTaskSettlementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_writer_task_settlement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRITERTASKTYPESELECTOR: {
          if ("layout/dialog_writer_task_type_selector_0".equals(tag)) {
            return new DialogWriterTaskTypeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_writer_task_type_selector is invalid. Received: " + tag);
        }
        // The tag literal, the layout name in the error message and the key in InnerLayoutIdLookup
        // are three separate copies of the same name. Renaming the layout means changing all three
        // character for character, or one direction of lookup stops matching.
        case  LAYOUT_FRAGMENTBUSSINESSDETAIL: {
          if ("layout/fragment_bussiness_detail_0".equals(tag)) {
            return new FragmentBussinessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bussiness_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALUNCONFIRM: {
          if ("layout/fragment_special_unconfirm_0".equals(tag)) {
            return new FragmentSpecialUnconfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_unconfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTERLISTALL: {
          if ("layout/fragment_task_center_list_all_0".equals(tag)) {
            return new FragmentTaskCenterListAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center_list_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTERLISTONLINE: {
          if ("layout/fragment_task_center_list_online_0".equals(tag)) {
            return new FragmentTaskCenterListOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center_list_online is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAIL: {
          if ("layout/fragment_task_detail_0".equals(tag)) {
            return new FragmentTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILTOMASTER: {
          if ("layout/fragment_task_detail_to_master_0".equals(tag)) {
            return new FragmentTaskDetailToMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_detail_to_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTUNCONFIRMLAYOUT: {
          if ("layout/item_layout_unconfirm_layout_0".equals(tag)) {
            return new ItemLayoutUnconfirmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_unconfirm_layout is invalid. Received: " + tag);
        }
        // item_money_page (68) and item_money_page_title (69) each have a distinct tag. A title
        // row's root passed with this layout id is rejected here.
        case  LAYOUT_ITEMMONEYPAGE: {
          if ("layout/item_money_page_0".equals(tag)) {
            return new ItemMoneyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYPAGETITLE: {
          if ("layout/item_money_page_title_0".equals(tag)) {
            return new ItemMoneyPageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_page_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGUIDETASK: {
          if ("layout/item_my_guide_task_0".equals(tag)) {
            return new ItemMyGuideTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_guide_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILCDKEY: {
          if ("layout/item_order_detail_cdkey_0".equals(tag)) {
            return new ItemOrderDetailCdkeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_cdkey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCENTERONLINETOPTYPE: {
          if ("layout/item_task_center_online_top_type_0".equals(tag)) {
            return new ItemTaskCenterOnlineTopTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_center_online_top_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCENTERTOPCARD: {
          if ("layout/item_task_center_top_card_0".equals(tag)) {
            return new ItemTaskCenterTopCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_center_top_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCENTERTOPITEM: {
          if ("layout/item_task_center_top_item_0".equals(tag)) {
            return new ItemTaskCenterTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_center_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKITEMNEW: {
          if ("layout/item_task_item_new_0".equals(tag)) {
            return new ItemTaskItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINTASKUNVERIFYED: {
          if ("layout/item_train_task_unverifyed_0".equals(tag)) {
            return new ItemTrainTaskUnverifyedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_task_unverifyed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINTASKVERIFYED: {
          if ("layout/item_train_task_verifyed_0".equals(tag)) {
            return new ItemTrainTaskVerifyedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_task_verifyed is invalid. Received: " + tag);
        }
        // This is the third of the train-task item layouts, at 78. Its tag carries "_label", so it
        // cannot be accepted by case 77, whose tag lacks it.
        case  LAYOUT_ITEMTRAINTASKVERIFYEDLABEL: {
          if ("layout/item_train_task_verifyed_label_0".equals(tag)) {
            return new ItemTrainTaskVerifyedLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_task_verifyed_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWRITERTASKPUBLISHED: {
          if ("layout/item_writer_task_published_0".equals(tag)) {
            return new ItemWriterTaskPublishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_writer_task_published is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWRITERTASKUNPUBLISH: {
          if ("layout/item_writer_task_unpublish_0".equals(tag)) {
            return new ItemWriterTaskUnpublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_writer_task_unpublish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT4TYPEVIEWPAGER: {
          if ("layout/layout_4_type_view_pager_0".equals(tag)) {
            return new Layout4TypeViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_4_type_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTDETAILHEADER: {
          if ("layout/layout_content_detail_header_0".equals(tag)) {
            return new LayoutContentDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINDICATORVIEWPAGER: {
          if ("layout/layout_indicator_view_pager_0".equals(tag)) {
            return new LayoutIndicatorViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_indicator_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARTTOPBAR: {
          if ("layout/layout_part_top_bar_0".equals(tag)) {
            return new LayoutPartTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_part_top_bar is invalid. Received: " + tag);
        }
        // layout_part_top_bar_new (85) sits beside layout_top_bar_new (87). Their tags differ by
        // the "part_" segment, and each case accepts only its own.
        case  LAYOUT_LAYOUTPARTTOPBARNEW: {
          if ("layout/layout_part_top_bar_new_0".equals(tag)) {
            return new LayoutPartTopBarNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_part_top_bar_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARTTOPBARTHIN: {
          if ("layout/layout_part_top_bar_thin_0".equals(tag)) {
            return new LayoutPartTopBarThinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_part_top_bar_thin is invalid. Received: " + tag);
        }
        // Local number 87 is the last of the layout_ family. The popupwindow_ cases that follow
        // start at 88.
        case  LAYOUT_LAYOUTTOPBARNEW: {
          if ("layout/layout_top_bar_new_0".equals(tag)) {
            return new LayoutTopBarNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar_new is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWBOTTOMSELECTMAP: {
          if ("layout/popupwindow_bottom_select_map_0".equals(tag)) {
            return new PopupwindowBottomSelectMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_bottom_select_map is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWLIST: {
          if ("layout/popupwindow_list_0".equals(tag)) {
            return new PopupwindowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWSHARE: {
          if ("layout/popupwindow_share_0".equals(tag)) {
            return new PopupwindowShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWTRAINTASKQUESTIONNUMBER: {
          if ("layout/popupwindow_train_task_question_number_0".equals(tag)) {
            return new PopupwindowTrainTaskQuestionNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_train_task_question_number is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWWITHDRAW: {
          if ("layout/popupwindow_with_draw_0".equals(tag)) {
            return new PopupwindowWithDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_with_draw is invalid. Received: " + tag);
        }
        // This is the final case, for local number 93, the largest value the table can return.
        // With it, every entry put into INTERNAL_LAYOUT_ID_LOOKUP has a branch.
        case  LAYOUT_PULLLOADMORELAYOUT: {
          if ("layout/pull_loadmore_layout_0".equals(tag)) {
            return new PullLoadmoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pull_loadmore_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup returned 0, meaning layoutId is not one of the 93
    // layouts. A known layout never gets here, because its case has already returned or thrown.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. No branch here constructs a
   * binding, so every call that does not throw returns null. The only throw happens when layoutId
   * is known and the first view's tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and length 0 first prevents the views[0] access below from throwing
    // NullPointerException or ArrayIndexOutOfBoundsException. Either case returns null, as an
    // unknown layout does.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table and the same miss value of 0 as the single-view overload, so both
    // overloads agree on which layout ids count as known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null here both for unknown layouts and for known ones whose first view carries
    // a tag. For example, a two-view array for R.layout.activity_location with a tagged first view
    // returns null.
    return null;
  }

  /**
   * Reverses the tag check by mapping a tag string back to its R.layout id, not to the local
   * number. The result can then be passed to getDataBinder as its layoutId argument. Both a null
   * tag and an unknown tag produce 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched. Because Java initializes a nested
    // class on its first use, a null query never causes that 93-entry map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static block, which fills the map
    // once. get returns the boxed id, or null for any string that is not an exact key; for
    // example, "layout/activity_location_1" has no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss becomes 0, the same value the SparseIntArray uses for a miss, so a caller sees 0 for
    // both a null tag and an unknown tag. A hit is unboxed to the plain R.layout int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name in InnerBrLookup. Any other id, such as 3, comes back null from
   * SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, and later calls reuse its one-entry table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a new instance of the androidx base adapters mapper. A
   * caller that changes the returned list does not affect what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx mapper has the same simple name as this class. It is written fully qualified
    // because an import would clash with DataBinderMapperImpl declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse map, from tag string to R.layout id, in a nested class so that it is built
   * only when getLayoutId first needs it, not when the outer class loads. Its keys must match the
   * switch literals exactly. Its values are resource ids rather than local numbers, and they are
   * fed back through INTERNAL_LAYOUT_ID_LOOKUP on the forward path.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Worked sizing: HashMap rounds the requested capacity of 93 up to a 128-slot table. With the
     * default 0.75 load factor that allows 96 entries before a resize, so the 93 puts below never
     * trigger a rehash. final fixes only the reference; the map itself stays mutable.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // HashMap.put replaces the value for an existing key, so a repeated tag string would keep
      // only its last layout id. Round trip for this entry: the key maps to
      // R.layout.activity_article_and_product_detail, which the forward table maps to 1, and case
      // 1 accepts this exact string.
      sKeys.put("layout/activity_article_and_product_detail_0", R.layout.activity_article_and_product_detail);
      sKeys.put("layout/activity_class_master_0", R.layout.activity_class_master);
      sKeys.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      sKeys.put("layout/activity_content_detail_0", R.layout.activity_content_detail);
      sKeys.put("layout/activity_exchange_detail_0", R.layout.activity_exchange_detail);
      sKeys.put("layout/activity_guide_task_to_student_0", R.layout.activity_guide_task_to_student);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_location_grade_0", R.layout.activity_location_grade);
      sKeys.put("layout/activity_main_master_0", R.layout.activity_main_master);
      sKeys.put("layout/activity_master_detail_0", R.layout.activity_master_detail);
      sKeys.put("layout/activity_merchant_task_0", R.layout.activity_merchant_task);
      sKeys.put("layout/activity_my_articles_0", R.layout.activity_my_articles);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_follow_0", R.layout.activity_my_follow);
      sKeys.put("layout/activity_my_follower_0", R.layout.activity_my_follower);
      sKeys.put("layout/activity_my_invitor_union_0", R.layout.activity_my_invitor_union);
      sKeys.put("layout/activity_my_order_list_0", R.layout.activity_my_order_list);
      sKeys.put("layout/activity_my_tasks_list_0", R.layout.activity_my_tasks_list);
      sKeys.put("layout/activity_my_tasks_list_for_writer_0", R.layout.activity_my_tasks_list_for_writer);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_normal_webview_0", R.layout.activity_normal_webview);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_person_center_0", R.layout.activity_person_center);
      sKeys.put("layout/activity_publish_article_0", R.layout.activity_publish_article);
      sKeys.put("layout/activity_publish_task_0", R.layout.activity_publish_task);
      sKeys.put("layout/activity_pull_more_list_0", R.layout.activity_pull_more_list);
      sKeys.put("layout/activity_pullable_list_with_magic_indicator_0", R.layout.activity_pullable_list_with_magic_indicator);
      sKeys.put("layout/activity_recycler_view_list_0", R.layout.activity_recycler_view_list);
      sKeys.put("layout/activity_scroll_recycler_with_top_bar_0", R.layout.activity_scroll_recycler_with_top_bar);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_select_verify_type_0", R.layout.activity_select_verify_type);
      sKeys.put("layout/activity_set_university_0", R.layout.activity_set_university);
      sKeys.put("layout/activity_submit_task_0", R.layout.activity_submit_task);
      sKeys.put("layout/activity_task_detail_0", R.layout.activity_task_detail);
      sKeys.put("layout/activity_task_detail_4_train_0", R.layout.activity_task_detail_4_train);
      sKeys.put("layout/activity_task_pool_0", R.layout.activity_task_pool);
      sKeys.put("layout/activity_task_process_0", R.layout.activity_task_process);
      sKeys.put("layout/activity_tasks_center_0", R.layout.activity_tasks_center);
      sKeys.put("layout/activity_train_task_detail_checked_0", R.layout.activity_train_task_detail_checked);
      sKeys.put("layout/activity_verify_fail_0", R.layout.activity_verify_fail);
      sKeys.put("layout/activity_verify_info_for_adult_0", R.layout.activity_verify_info_for_adult);
      sKeys.put("layout/activity_verify_info_for_student_0", R.layout.activity_verify_info_for_student);
      sKeys.put("layout/activity_verify_process_0", R.layout.activity_verify_process);
      sKeys.put("layout/activity_verify_socail_card_0", R.layout.activity_verify_socail_card);
      sKeys.put("layout/activity_verify_student_card_0", R.layout.activity_verify_student_card);
      sKeys.put("layout/dialog_4_qq_0", R.layout.dialog_4_qq);
      sKeys.put("layout/dialog_ask_master_0", R.layout.dialog_ask_master);
      sKeys.put("layout/dialog_auth_special_collect_0", R.layout.dialog_auth_special_collect);
      sKeys.put("layout/dialog_master_answer_0", R.layout.dialog_master_answer);
      sKeys.put("layout/dialog_master_refuse_0", R.layout.dialog_master_refuse);
      sKeys.put("layout/dialog_modify_user_info_0", R.layout.dialog_modify_user_info);
      sKeys.put("layout/dialog_select_task_condition_0", R.layout.dialog_select_task_condition);
      sKeys.put("layout/dialog_select_task_order_0", R.layout.dialog_select_task_order);
      sKeys.put("layout/dialog_select_task_type_0", R.layout.dialog_select_task_type);
      sKeys.put("layout/dialog_select_task_type_list_0", R.layout.dialog_select_task_type_list);
      sKeys.put("layout/dialog_set_invite_code_0", R.layout.dialog_set_invite_code);
      sKeys.put("layout/dialog_writer_submit_url_0", R.layout.dialog_writer_submit_url);
      sKeys.put("layout/dialog_writer_task_settlement_details_0", R.layout.dialog_writer_task_settlement_details);
      sKeys.put("layout/dialog_writer_task_type_selector_0", R.layout.dialog_writer_task_type_selector);
      sKeys.put("layout/fragment_bussiness_detail_0", R.layout.fragment_bussiness_detail);
      sKeys.put("layout/fragment_special_unconfirm_0", R.layout.fragment_special_unconfirm);
      sKeys.put("layout/fragment_task_center_list_all_0", R.layout.fragment_task_center_list_all);
      sKeys.put("layout/fragment_task_center_list_online_0", R.layout.fragment_task_center_list_online);
      sKeys.put("layout/fragment_task_detail_0", R.layout.fragment_task_detail);
      sKeys.put("layout/fragment_task_detail_to_master_0", R.layout.fragment_task_detail_to_master);
      sKeys.put("layout/item_layout_unconfirm_layout_0", R.layout.item_layout_unconfirm_layout);
      sKeys.put("layout/item_money_page_0", R.layout.item_money_page);
      sKeys.put("layout/item_money_page_title_0", R.layout.item_money_page_title);
      sKeys.put("layout/item_my_guide_task_0", R.layout.item_my_guide_task);
      sKeys.put("layout/item_order_detail_cdkey_0", R.layout.item_order_detail_cdkey);
      sKeys.put("layout/item_task_center_online_top_type_0", R.layout.item_task_center_online_top_type);
      sKeys.put("layout/item_task_center_top_card_0", R.layout.item_task_center_top_card);
      sKeys.put("layout/item_task_center_top_item_0", R.layout.item_task_center_top_item);
      sKeys.put("layout/item_task_item_new_0", R.layout.item_task_item_new);
      sKeys.put("layout/item_train_task_unverifyed_0", R.layout.item_train_task_unverifyed);
      sKeys.put("layout/item_train_task_verifyed_0", R.layout.item_train_task_verifyed);
      sKeys.put("layout/item_train_task_verifyed_label_0", R.layout.item_train_task_verifyed_label);
      sKeys.put("layout/item_writer_task_published_0", R.layout.item_writer_task_published);
      sKeys.put("layout/item_writer_task_unpublish_0", R.layout.item_writer_task_unpublish);
      sKeys.put("layout/layout_4_type_view_pager_0", R.layout.layout_4_type_view_pager);
      sKeys.put("layout/layout_content_detail_header_0", R.layout.layout_content_detail_header);
      sKeys.put("layout/layout_indicator_view_pager_0", R.layout.layout_indicator_view_pager);
      sKeys.put("layout/layout_part_top_bar_0", R.layout.layout_part_top_bar);
      sKeys.put("layout/layout_part_top_bar_new_0", R.layout.layout_part_top_bar_new);
      sKeys.put("layout/layout_part_top_bar_thin_0", R.layout.layout_part_top_bar_thin);
      sKeys.put("layout/layout_top_bar_new_0", R.layout.layout_top_bar_new);
      sKeys.put("layout/popupwindow_bottom_select_map_0", R.layout.popupwindow_bottom_select_map);
      sKeys.put("layout/popupwindow_list_0", R.layout.popupwindow_list);
      sKeys.put("layout/popupwindow_share_0", R.layout.popupwindow_share);
      sKeys.put("layout/popupwindow_train_task_question_number_0", R.layout.popupwindow_train_task_question_number);
      sKeys.put("layout/popupwindow_with_draw_0", R.layout.popupwindow_with_draw);
      // This is entry 93, which matches the 93 puts into INTERNAL_LAYOUT_ID_LOOKUP and the 93
      // switch cases. A layout left out of this map alone would still bind through getDataBinder,
      // but getLayoutId would return 0 for its tag.
      sKeys.put("layout/pull_loadmore_layout_0", R.layout.pull_loadmore_layout);
    }
  }

  /**
   * Id-to-name table behind convertBrIdToString. Being a nested class, it is initialized on that
   * method's first call rather than with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 is only a hint. With one put, the backing arrays never need to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only id given a name. Every other id reads back as null through
      // convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }
}
