/*
 * Groups child picture-and-text cards under one parent date. subCards starts null and is created
 * lazily by AppendCard, while setSubCards can replace it with any list, including null.
 */
package com.brarotia.allcars.modle;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文消息列表
 */
public class MessageCardArray {

    /**
     * 父消息日期
     */
    private long msgDate = 0;

    public long getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }
	
	/*
     * 添加一个子图文消息
	 */

    public void AppendCard(MessageCardItem mCard) {
        // The list is created on first append, so getSubCards returns null, not an empty list,
        // until a card is added or a list is set.
        if (subCards == null) {
            subCards = new ArrayList<MessageCardItem>();
        }

        subCards.add(mCard);
    }

    public void setSubCards(List<MessageCardItem> subCards) {
        this.subCards = subCards;
    }

    /**
     * 子图文消息列表
     */
    private List<MessageCardItem> subCards;

    public List<MessageCardItem> getSubCards() {
        return subCards;
    }


}
