/*
 * Reads and updates group chat messages stored as GroupMessageEntity rows through LitePal's
 * DataSupport queries, and turns the rows into QXGroupMessage objects for callers. The paged reads
 * fetch the newest rows first by descending id and then reverse them, so the lists they return run
 * from oldest to newest. Each list method returns null rather than an empty list when no row
 * matches. Status and cancel updates find rows by message identifier columns, not by row id.
 */
package com.jalvotor.im.dao;

import android.content.ContentValues;

import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GroupMessageDaoImpl implements GroupMessageDao {

	@Override
	public void save(GroupMessageEntity messageEntity) {
		messageEntity.save();
	}

	public void delete(long groupId, String msgId) {
		// Removes every stored message of the group, because the condition is built from groupId
		// alone.
		DataSupport.deleteAll("GroupMessageEntity", "groupId = " + groupId);
	}

	@Override
	public List<GroupMessageEntity> findBy(long groupId, long groupLastMsgTime, String groupLastMsgId, int firstResult, int maxResult) {
		// Rows come newest first because of "id desc", and offset skips that many of the newest
		// rows, so firstResult 20 with maxResult 10 gives the 21st to 30th most recent messages of
		// the group.
		List<GroupMessageEntity> messageEntityList = DataSupport
				.where("groupId = ?", "" + groupId).order("id desc").limit(maxResult).offset(firstResult)
				.find(GroupMessageEntity.class);
		return messageEntityList;
	}

	@Override
	public List<QXGroupMessage> findListBy(long otherUserID, long loginUserId, String primaryKey, int firstResult, int maxResult) {
		List<QXGroupMessage> groupMessageList = null;
		List<GroupMessageEntity> entityList = findBy(otherUserID, loginUserId, primaryKey, firstResult, maxResult);
		if (entityList != null) {
			int entityListSize = entityList.size();
			if (entityListSize != 0) {
				groupMessageList = new ArrayList<QXGroupMessage>();
				// Walking the page backwards turns newest-first into oldest-first, so ids 9, 8, 7
				// come back as 7, 8, 9; a null or empty page leaves the result null.
				for (int i = entityListSize - 1; i >= 0; i--) {
					groupMessageList.add(entityList.get(i).toQXGroupMessage());
				}
			}
		}
		return groupMessageList;
	}

	@Override
	public void modifyCancelFlag(String messageId, boolean cancelFlag) {
		ContentValues values = new ContentValues();
		values.put("cancelFlag", cancelFlag);
		values.put("businessId", 9990);
		// Every row whose sn equals the given id is updated, so more than one row can change in
		// one call.
		DataSupport.updateAll(GroupMessageEntity.class, values, "sn = ?",
				messageId);
	}

	@Override
	public void modifyStatus(String messageId, String multicastId, int status) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		// The multicast id is written into sn, which is the column that modifyCancelFlag later
		// matches on.
		values.put("sn", multicastId);
		DataSupport.updateAll(GroupMessageEntity.class, values, "messageId = ?",
				messageId);
	}

	public List<QXGroupTextMessage> findListByLike(long loginUserId, String like) {
		List<QXGroupTextMessage> groupMessageList = null;
		// The search term is wrapped in % on both sides, so it matches anywhere in the text, and
		// the results stay newest first because this method does not reverse them.
		List<GroupMessageEntity> entityList = DataSupport.where("groupId = ? and text LIKE ?", "" + loginUserId,
                        "%" + like + "%").order("id desc").find(GroupMessageEntity.class);
		if (entityList != null) {
			int entityListSize = entityList.size();
			if (entityListSize != 0) {
				groupMessageList = new ArrayList<QXGroupTextMessage>();
				for (int i = 0; i < entityListSize; i++) {
					GroupMessageEntity entity = entityList.get(i);
					QXGroupMessage message = entity.toQXGroupMessage();
					// Rows that convert to other message kinds are dropped, so the list can hold
					// fewer items than there were matching rows; each text message that is kept
					// carries its row id as its primary key.
					if (message instanceof QXGroupTextMessage) {
						QXGroupTextMessage textMessage = (QXGroupTextMessage) message;
						textMessage.setPrimaryKey(entity.getId());
						groupMessageList.add(textMessage);
					}
				}
			}
		}
		return groupMessageList;
	}

    public ArrayList<QXGroupMessage> findListByPrimaryKey(long otherUserID, int primaryKey) {
        ArrayList<QXGroupMessage> groupMessageList = null;
        // Selects the group's rows from the given row id upward, inclusive, so primaryKey 40
        // yields rows 40, 41, 42 and so on, and the loop below returns them in ascending id order.
        List<GroupMessageEntity> entityList = DataSupport.where("groupId = " + otherUserID + " and id >= " + primaryKey)
                .order("id desc").find(GroupMessageEntity.class);
        if (entityList != null) {
            int entityListSize = entityList.size();
            if (entityListSize != 0) {
                groupMessageList = new ArrayList<QXGroupMessage>();
                for (int i = entityListSize - 1; i >= 0; i--) {
                    groupMessageList.add(entityList.get(i).toQXGroupMessage());
                }
            }
        }
        return groupMessageList;
    }
}
