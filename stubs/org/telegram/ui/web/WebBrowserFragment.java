// Stand-in for a messenger client class (outside code, the in-app browser screen): only what the commit's merged
// result callback uses.
package org.telegram.ui.web;

public class WebBrowserFragment extends org.telegram.ui.ActionBar.BaseFragment {

}
