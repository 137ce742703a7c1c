package mtopsdk.mtop.common;

/** Stand-in for the mtop SDK's event of reply-body progress. */
public class MtopProgressEvent {
}
