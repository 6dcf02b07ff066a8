// Stand-in for the pager library's page change listener (library internals, short name u4.e_2):
// a(offset, position, offsetPixels) while scrolling, b(position) on selection, c(state) on state
// changes.
package u4;

public interface e_2 {
    void a(float positionOffset, int position, int positionOffsetPixels);

    void b(int position);

    void c(int state);
}
