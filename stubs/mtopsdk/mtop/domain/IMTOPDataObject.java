package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's marker of request and reply data objects. */
public interface IMTOPDataObject {
}
