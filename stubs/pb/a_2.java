// Stand-in for the barcode library's Galois field GF(size) (outside code, short name pb.a_2):
// a exp table, b log table, c the zero and d the one polynomial, e the size, g the generator base;
// a(degree, coefficient) builds a monomial, b(x) the inverse, c(x, y) the product.
package pb;

public class a_2 {
    public final int[] a;
    public final int[] b;
    public final b_2 c;
    public final b_2 d;
    public final int e;
    public final int primitive;
    public final int g;

    public a_2(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.e = size;
        this.g = generatorBase;
        a = new int[size];
        b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            b[a[i]] = i;
        }
        c = new b_2(this, new int[]{0});
        d = new b_2(this, new int[]{1});
    }

    public b_2 a(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return c;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new b_2(this, coefficients);
    }

    public int b(int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        return a[e - b[x] - 1];
    }

    public int c(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return a[(b[x] + b[y]) % (e - 1)];
    }
}
