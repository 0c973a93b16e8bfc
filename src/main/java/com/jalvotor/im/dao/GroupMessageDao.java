/*
 * Storage operations for group messages: saving an entity, two paging queries bounded by
 * firstResult and maxResult, and updates to a stored message's cancel flag by sn or its status by
 * message id and sn.
 */
package com.jalvotor.im.dao;

import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.message.group.QXGroupMessage;

import java.util.List;

public interface GroupMessageDao {

    void save(GroupMessageEntity messageEntity);

    List<GroupMessageEntity> findBy(long groupId, long groupLastMsgTime, String groupLastMsgId, int firstResult, int maxResult);

    List<QXGroupMessage> findListBy(long groupId, long loginUserId, String primaryKey, int firstResult, int maxResult);

    void modifyCancelFlag(String sn, boolean cancelFlag);

    void modifyStatus(String messageId, String sn, int status);
}
