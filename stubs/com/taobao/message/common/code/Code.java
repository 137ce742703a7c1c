// Stand-in for the IM SDK's code (com.taobao.message): the id of a conversation or a message,
// handed to a page in its arguments; two codes of the same id are equal.
package com.taobao.message.common.code;

import java.io.Serializable;

public class Code implements Serializable {
    private final String id;

    public Code() {
        this(null);
    }

    public Code(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Code && java.util.Objects.equals(id, ((Code) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
