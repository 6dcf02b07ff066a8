// Stand-in for the support library's OnApplyWindowInsetsListener (outside code, short name q0.n_2).
package q0;

import android.view.View;

public interface n_2 {
    k1_2 L0(View view, k1_2 insets);
}
