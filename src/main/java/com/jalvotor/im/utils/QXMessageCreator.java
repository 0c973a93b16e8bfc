/*
 * Builds outgoing group messages of five kinds: text, image, location, document and voice. Each
 * factory creates the message, stamps it with the matching GROUP_SEND_* code and fills the shared
 * sender and group fields through fillCommonFields, which also records the current time as the
 * send time. It then sets the fields specific to its kind. The codes stamped here are the same
 * ones parseQXGroupMessage maps back to each class.
 */
package com.jalvotor.im.utils;

import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;

/**
 * 创建企信消息，该类只适合现有的消息类型，用户自定义的创建请独自处理。
 */

public class QXMessageCreator {


    /***
     * 填充消息的通用属性
     *
     * @param message 报文
     * @param groupId 群ID
     * @param userId  用户ID
     */
    private static void fillCommonFields(QXGroupMessage message, long groupId, long userId, String name, String avatar, String groupType) {
        // Every factory routes through this helper, so any field shared by all group messages
        // belongs here.
        message.setUserId(userId);
        message.setGroupId(groupId);
        message.setName(name);
        message.setAvatar(avatar);
        // The send time is the local clock in milliseconds at the moment of creation, not when the
        // message is actually sent.
        message.setSendTime(System.currentTimeMillis());
        message.setGroupType(groupType);
    }


    /**
     * The text is stored through setData, and the id is 2110, the group text send code.
     */
    public static QXGroupTextMessage createQXGroupTextMessage(long groupId, long userId, String name, String avatar, String text, String groupType) {
        QXGroupTextMessage groupMessage = new QXGroupTextMessage();
        groupMessage.setId(QXBusinessID.GROUP_SEND_MSG);
        groupMessage.setData(text);
        fillCommonFields(groupMessage, groupId, userId, name, avatar,groupType);
        return groupMessage;
    }

    /**
     * The image's local path, URLs and pixel size are stored exactly as passed; nothing here
     * checks or derives them.
     */
    public static QXGroupImageMessage createQXGroupImageMessage(long groupId, long userId, String name, String avatar, String localPath, String sourceUrl, String thumbnailUrl, int width, int height, String groupType) {
        QXGroupImageMessage groupMessage = new QXGroupImageMessage();
        groupMessage.setId(QXBusinessID.GROUP_SEND_IMAGE);
        fillCommonFields(groupMessage, groupId, userId, name, avatar,groupType);
        groupMessage.setLocalPath(localPath);
        groupMessage.setSourceUrl(sourceUrl);
        groupMessage.setThumbnailUrl(thumbnailUrl);
        groupMessage.setWidth(width);
        groupMessage.setHeight(height);
        return groupMessage;
    }

    /**
     * Latitude and longitude are stored as given in degrees-agnostic doubles alongside a free-text
     * location label.
     */
    public static QXGroupLocationMessage createQXGroupLocationMessage(long groupId, long userId, String name, String avatar, double lat, double lon, String location, String groupType) {
        QXGroupLocationMessage groupMessage = new QXGroupLocationMessage();
        groupMessage.setId(QXBusinessID.GROUP_SEND_LOCATION);
        fillCommonFields(groupMessage, groupId, userId, name, avatar,groupType);
        groupMessage.setLatitude(lat);
        groupMessage.setLongitude(lon);
        groupMessage.setLocation(location);
        return groupMessage;
    }

    /**
     * The file size is an int, so a size above Integer.MAX_VALUE cannot be passed in.
     */
    public static QXGroupDocumentMessage createQXGroupDocumentMessage(long groupId, long userId, String name, String avatar, String fileName, String url, String fileType, int size, String groupType) {
        QXGroupDocumentMessage groupMessage = new QXGroupDocumentMessage();
        groupMessage.setId(QXBusinessID.GROUP_SEND_FILE);
        fillCommonFields(groupMessage, groupId, userId, name, avatar,groupType);
        groupMessage.setFileName(fileName);
        groupMessage.setFileType(fileType);
        groupMessage.setSize(size);
        groupMessage.setUrl(url);
        return groupMessage;
    }

    /**
     * Only the id and the common fields are set; no voice-specific fields are filled here.
     */
    public static QXGroupVoiceMessage createQXGroupVoiceMessage(long groupId, long userId, String name, String avatar, String groupType) {
        QXGroupVoiceMessage groupMessage = new QXGroupVoiceMessage();
        groupMessage.setId(QXBusinessID.GROUP_SEND_VOICE);
        fillCommonFields(groupMessage, groupId, userId, name, avatar,groupType);
        return groupMessage;
    }

}
