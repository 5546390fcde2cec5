// Part of the BaseRecyclerViewAdapterHelper stand-in (b.c.a.a.a): how an item of an a_2 adapter
// names its view type (the viewType registered with a_2.a(viewType, layoutRes)).
// Items that don't implement it get type 0.
package b.c.a.a.a;

public interface TypedItem {
    int getItemType();
}
