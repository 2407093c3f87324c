package app.attribution2;

/**
 * Identity function typed from String to CharSequence, with one shared INSTANCE.
 */
public final class CharSequenceMapper extends o.y.c.j implements o.y.b.l<String, CharSequence> {

    public static final CharSequenceMapper INSTANCE = new CharSequenceMapper();

    public CharSequenceMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(String it) {
        o.y.c.i.e(it, "it");
        return it;
    }
}
