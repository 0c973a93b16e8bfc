/*
 * Checks how ProjectDraftEntity keeps drafts in LitePal, with each test saving drafts through the
 * draft helper and reading them back. Drafts are listed per user with getAllProjectDraftEntity and
 * fetched by row id with getProjectDraft. Saving again for the same acceptance replaces the
 * earlier draft.
 */
package com.dorderia.renovation_c.entity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Acceptance drafts kept on the phone: saved per user, listed with their pictures, replaced, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDraftEntityTest {

    @Before
    public void setUp() {
        // Gives LitePal the test application as its context before any entity call runs.
        LitePalApplication.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds one draft with project 3, two image paths and a fixed location, then saves it with
     * saveAcceptanceToDraft. Only the user, the acceptance and the comment vary between calls.
     */
    private static ProjectDraftEntity draft(int userId, int acceptanceId, String comment) {
        ProjectDraftEntity draft = new ProjectDraftEntity();
        draft.setUserId(userId);
        draft.setProjectId(3);
        draft.setAcceptanceId(acceptanceId);
        draft.setComment(comment);
        draft.setImagePaths(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        draft.setLatitude(31.2);
        draft.setLongitude(121.5);
        draft.saveAcceptanceToDraft();
        return draft;
    }

    @Test
    public void aSavedDraftIsListedForItsUserAndCanBeDeleted() {
        draft(7, 5, "水电合格");
        draft(8, 5, "other user");

        // The list is filtered by user, so user 8's draft on the same acceptance 5 is left out and
        // only one draft comes back.
        List<ProjectDraftEntity> drafts = ProjectDraftEntity.getAllProjectDraftEntity(7);
        assertEquals(1, drafts.size());
        ProjectDraftEntity found = ProjectDraftEntity.getProjectDraft(drafts.get(0).getId());
        assertEquals("水电合格", found.getComment());
        // The paths set as a list come back from getImagePathList equal and in the same order.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), found.getImagePathList());
        assertEquals(121.5, found.getLongitude(), 0);

        ProjectDraftEntity.deleteDraft(found.getId());
        assertTrue(ProjectDraftEntity.getAllProjectDraftEntity(7).isEmpty());
        // After deleteDraft, a lookup by the old id gives null instead of throwing.
        assertNull(ProjectDraftEntity.getProjectDraft(found.getId()));
        // Deleting user 7's draft leaves user 8's draft on the same acceptance in place.
        assertEquals(1, ProjectDraftEntity.getAllProjectDraftEntity(8).size());
    }

    @Test
    public void savingTheSameAcceptanceAgainReplacesItsDraft() {
        draft(7, 5, "first");
        draft(7, 6, "another acceptance");
        // This third save for user 7 and acceptance 5 replaces the first one, so two drafts
        // remain: one for acceptance 6 and one with the comment "second".
        draft(7, 5, "second");

        List<ProjectDraftEntity> drafts = ProjectDraftEntity.getAllProjectDraftEntity(7);
        assertEquals(2, drafts.size());
        // Each remaining draft is either the acceptance 6 draft or the "second" one, so the draft
        // commented "first" must be gone.
        for (ProjectDraftEntity d : drafts) {
            assertTrue(d.getAcceptanceId() == 6 || "second".equals(d.getComment()));
        }
    }
}
