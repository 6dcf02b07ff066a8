// Stand-in for the messenger client's Passport documents delegate (outside code).
package org.telegram.ui;

public class DocumentsFragmentDelegate {
    public PassportDocumentsFragment fragment;
}
