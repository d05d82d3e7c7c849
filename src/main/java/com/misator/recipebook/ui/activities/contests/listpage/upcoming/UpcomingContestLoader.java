/*
 * Callback contract through which the upcoming-contest data loader hands back contests or a
 * failure.
 */
package com.misator.recipebook.ui.activities.contests.listpage.upcoming;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

public interface UpcomingContestLoader {

    void loadUpcomingContests(List<Contest> contestsArray, boolean refreshing);

    void loadError();
}
