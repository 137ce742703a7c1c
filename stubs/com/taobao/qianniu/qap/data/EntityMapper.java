// Stand-in for the QAP SDK's storage layer: maps a stored row to its model and back.
package com.taobao.qianniu.qap.data;

public interface EntityMapper<E, M> {

    M fromEntity(E entity);

    E toEntity(M object);
}
