package com.microsoft.clarity.ab;

import com.taobao.message.common.inter.service.model.pdo.ConversationDO;

import java.util.List;

/**
 * Told by the chat reminder's presenter: a() when conversations changed, onGetData with the
 * conversations read.
 */
public interface c {
    void a();

    void onGetData(List<ConversationDO> result);
}
