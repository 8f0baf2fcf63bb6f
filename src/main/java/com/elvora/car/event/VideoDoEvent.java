/*
 * Immutable message about a like or comment on one video, carrying the video id, the action type
 * and a number.
 */
package com.elvora.car.event;

public class VideoDoEvent {
    //视频id
    private String id;
    //0 点赞 1 评论
    private int type;

    private int num;

    public VideoDoEvent(String id, int type, int num) {
        this.id = id;
        this.type = type;
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
