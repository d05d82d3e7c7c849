package com.misator.recipebook.ui.activities.contests.listpage.past;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

/*
*********************************
/
/ PastContestsLoader interface for fetching list of contests from the model
/
***********************************
*/
public interface PastContestsLoader {
    /**
     * Delivers one fetched page. When refresh is true, the view clears the earlier rows first.
     */
    void loadPastContests(List<Contest> contests, boolean refresh);
}
