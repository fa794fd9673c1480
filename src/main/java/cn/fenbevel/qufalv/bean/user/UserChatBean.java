/*
 * Pairs a sent message with its answer. Only the answer has a setter, so the answer can be filled
 * in after the message object already exists.
 */
package cn.fenbevel.qufalv.bean.user;

public class UserChatBean {

    private String content;
    private String answer;

    public UserChatBean(String content, String answer) {
        this.content = content;
        this.answer = answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

}
