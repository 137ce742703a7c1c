package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

/** Stand-in for the remote-business listener that parses the reply before it is told the result. */
public interface IRemoteParserListener {

    void parseResponse(MtopResponse response);
}
