/*
 * Kept out of src/test/java until HomePageActivity compiles: it opens EveryDayTaskActivity, which
 * waits on the my-task screens. When it does: move this file to src/test/java, take
 * main/HomePageActivity.java off pom.xml's excludes, add the home page's line to MainActivity
 * (addPage("home", "首页", R.drawable.main_tab_home, HomePageActivity.class), before the others)
 * and put "首页" first in MainActivityTest's bar words (the tap then goes to index 3).
 */
