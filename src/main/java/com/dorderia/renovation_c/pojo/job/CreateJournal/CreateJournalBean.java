/*
 * Carries one journal entry between layers as a Serializable bean: its ids, author, today's
 * summary, tomorrow's plan, publish time, images, copy-to users and replies. It is built either
 * empty or from a Journal, then filled through setters. Identity comes from webLogId alone, so
 * equals and hashCode agree on that one field and ignore all the content.
 */
package com.dorderia.renovation_c.pojo.job.CreateJournal;

import com.dorderia.renovation_c.pojo.job.Journal;
import com.dorderia.renovation_c.pojo.job.JournalReply;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.pojo.job.WebLogCopyToUser;
import com.dorderia.renovation_c.pojo.job.WebLogImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateJournalBean  implements Serializable{

    /**
     * Fixed at 1L; changing it makes bytes written by earlier builds of this class fail to
     * deserialize.
     */
    private static final long	serialVersionUID	= 1L;
    private Integer				webLogId;
    private Integer				companyId;
    private Integer				projectId;
    private Integer				authorId;
    private User				author;
    //评论的人的id
    private Integer				parentWebLogReplyId;
    /**
     * Kept as its own counter and set through setReplyNum; nothing here derives it from the size
     * of journalReplies.
     */
    private int					replyNum;
    /**
     * Lists start as empty ArrayLists, so getters return a non-null list until a setter is given
     * null.
     */
    private List<WebLogImage>	webLogImages				= new ArrayList<WebLogImage>();
    //谁可以看谁评论
    private List<WebLogCopyToUser>	webLogCopyToUsers		= new ArrayList<WebLogCopyToUser>();
    //日志评论
    private List<JournalReply>	journalReplies				= new ArrayList<JournalReply>();
    // 今日工作内容
    private String 				todaySummary;
    // 明日工作规划
    private String				tomorrowPlan;
    //发表时间
    private long				publishTime;

    public CreateJournalBean(){
    }

    /**
     * Copies only ids, author, texts and images. companyId, parentWebLogReplyId, publishTime and
     * replyNum keep their defaults, and the copy-to and reply lists stay empty.
     */
    public CreateJournalBean(Journal journal){
        // A null journal throws NullPointerException here before any field is set.
        this.webLogId 			= 	journal.getWebLogId();
        this.authorId 			= 	journal.getAuthorId();
        this.author 			=   journal.getAuthor();
        this.projectId 			=  journal.getProjectId();
        this.todaySummary 		=   journal.getTodaySummary();
        this.tomorrowPlan 		= 	journal.getTomorrowPlan();
        this.webLogImages 		= 	journal.getWebLogImages();
    }

    /**
     * Accepts null, which the Integer field holds as it is; the Journal constructor leaves this
     * field null.
     */
    public void setParentWebLogReplyId(Integer parentWebLogReplyId) {
        this.parentWebLogReplyId = parentWebLogReplyId;
    }

    public Integer getParentWebLogReplyId() {
        return parentWebLogReplyId;
    }

    public Integer getWebLogId() {
        return webLogId;
    }

    public void setWebLogId(Integer webLogId) {
        this.webLogId = webLogId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getTodaySummary() {
        return todaySummary;
    }

    public void setTodaySummary(String todaySummary) {
        this.todaySummary = todaySummary;
    }

    public String getTomorrowPlan() {
        return tomorrowPlan;
    }

    public void setTomorrowPlan(String tomorrowPlan) {
        this.tomorrowPlan = tomorrowPlan;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /**
     * publishTime is a primitive long, so it reads 0 until set; this class fixes no unit for it.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public User getAuthor() {
        return author;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setWebLogCopyToUsers(List<WebLogCopyToUser> webLogCopyToUsers) {this.webLogCopyToUsers = webLogCopyToUsers;}

    public List<WebLogCopyToUser> getWebLogCopyToUsers() {return webLogCopyToUsers;}

    /**
     * Replaces the list reference outright; passing null makes getWebLogImages return null.
     */
    public void setWebLogImages(List<WebLogImage> webLogImages) {
        this.webLogImages = webLogImages;
    }

    public List<WebLogImage> getWebLogImages() {
        return webLogImages;
    }
    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((webLogId == null) ? 0 : webLogId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateJournalBean)) {
            return false;
        }
        CreateJournalBean other = (CreateJournalBean) obj;
        if (webLogId == null) {
            if (other.webLogId != null) {
                return false;
            }
        } else if (!webLogId.equals(other.webLogId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Journal [webLogId=" + webLogId + ", authorId=" + authorId + ", todaySummary=" + todaySummary
                + ", tomorrowPlan=" + tomorrowPlan + ", projectId=" + projectId + ", publishTime=" + publishTime
                + ", webLogImages=" + webLogImages + ", webLogCopyToUsers=" + webLogCopyToUsers + ", journalReplies="
                + journalReplies + "]";
    }

}
