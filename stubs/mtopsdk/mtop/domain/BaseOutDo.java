package mtopsdk.mtop.domain;

/** Stand-in for the mtop SDK's typed output base: a reply whose data is bound to a class. */
public abstract class BaseOutDo implements IMTOPDataObject {

    public abstract Object getData();
}
