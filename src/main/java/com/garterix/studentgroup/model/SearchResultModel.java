package com.garterix.studentgroup.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.garterix.studentgroup.contract.SearchResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history is stored as one comma-joined string in the "input" preferences file.
 */
public class SearchResultModel implements SearchResultContract.Model {
    private List<String> searchHistoryList;
    private SharedPreferences preferences;

    public void initPreferences(Context context) {
        preferences = context.getSharedPreferences("input", Context.MODE_PRIVATE);
    }

    /**
     * initPreferences must be called first, or preferences is null. An empty stored value gives an
     * empty list, and a keyword that contains a comma splits into two entries.
     */
    public void initSearchHistoryList() {
        String list = preferences.getString("key_search_history_keyword", "");
        searchHistoryList = new ArrayList<>();
        if (!"".equals(list)) {
            for (String s : list.split(",")) {
                searchHistoryList.add(s);
            }
        }
    }

    /**
     * Call initSearchHistoryList first. With more than 10 entries this keeps a subList view of the
     * ten newest, which SearchTaskActivity.save puts first: for 12 entries it keeps indexes 0 to 9.
     */
    public List<String> getSearchHistoryList() {
        if (searchHistoryList.size() > 10) {
            searchHistoryList = searchHistoryList.subList(0, 10);
        }
        return searchHistoryList;
    }

    public void addNewSearchHistory(String keyword) {
    }

    public void saveSearchHistoryList() {
    }
}
