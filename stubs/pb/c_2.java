// Stand-in for the barcode library's Reed-Solomon exception (outside code, short name pb.c_2).
package pb;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
