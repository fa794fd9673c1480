/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMUserFullInfo): the nickname and face
 * url this app sets on the self profile.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    private String nickname;
    private String faceUrl;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
