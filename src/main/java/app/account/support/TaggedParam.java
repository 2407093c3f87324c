package app.account.support;

public final class TaggedParam {
    public final Object param;
    public final String tag;

    /**
     * Pairs a parameter object with a string tag, which may be null.
     */
    public TaggedParam(Object param, String tag) {
        o.y.c.i.e(param, "param");
        this.param = param;
        this.tag = tag;
    }
}
