package com.misator.recipebook.ui.activities.contests.listpage.active;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

/*
*********************************
/
/ ActiveContestsLoader interface for fetching list of contests from the model
/
***********************************
*/
public interface ActiveContestsLoader {

    /**
     * Delivers one fetched page. When refresh is true, earlier rows are dropped before it is
     * shown.
     */
    void loadActiveContests(List<Contest> contests, boolean refresh);
    void loadError();
}
