// Stand-in for Google's transport runtime SQLiteEventStore.Function: one step run on the database.
package O2;

public interface f_2 {
    Object apply(Object input);
}
