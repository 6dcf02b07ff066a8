// Stand-in for the barcode library's polynomial over a Galois field (outside code, short name
// pb.b_2): d degree, e is zero, c(n) coefficient of x^n, b(x) value at x, a(other) sum,
// g(other) product, f(scalar) scaled, h(degree, coefficient) times a monomial.
package pb;

public class b_2 {
    private final a_2 field;
    private final int[] coefficients;

    public b_2(a_2 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int d() {
        return coefficients.length - 1;
    }

    public boolean e() {
        return coefficients[0] == 0;
    }

    public int c(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int b(int x) {
        if (x == 0) {
            return c(0);
        }
        if (x == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.c(x, result) ^ coefficients[i];
        }
        return result;
    }

    /**
     * This stub adds without first checking that other uses the same field, unlike the barcode
     * library, which throws IllegalArgumentException when the two polynomials come from different
     * fields.
     */
    public b_2 a(b_2 other) {
        if (e()) {
            return other;
        }
        if (other.e()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] swap = smaller;
            smaller = larger;
            larger = swap;
        }
        int[] sum = new int[larger.length];
        int diff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, diff);
        for (int i = diff; i < larger.length; i++) {
            sum[i] = smaller[i - diff] ^ larger[i];
        }
        return new b_2(field, sum);
    }

    /**
     * Like the sum, this product skips the check that both polynomials share one field, which the
     * barcode library makes, throwing IllegalArgumentException on a mismatch.
     */
    public b_2 g(b_2 other) {
        if (e() || other.e()) {
            return field.c;
        }
        int[] x = coefficients;
        int[] y = other.coefficients;
        int[] product = new int[x.length + y.length - 1];
        for (int i = 0; i < x.length; i++) {
            for (int j = 0; j < y.length; j++) {
                product[i + j] ^= field.c(x[i], y[j]);
            }
        }
        return new b_2(field, product);
    }

    public b_2 f(int scalar) {
        if (scalar == 0) {
            return field.c;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.c(coefficients[i], scalar);
        }
        return new b_2(field, product);
    }

    public b_2 h(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.c;
        }
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.c(coefficients[i], coefficient);
        }
        return new b_2(field, product);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int degree = d(); degree >= 0; degree--) {
            int coefficient = c(degree);
            if (coefficient != 0) {
                if (text.length() > 0) {
                    text.append(" + ");
                }
                text.append(coefficient);
                if (degree > 0) {
                    text.append("x^").append(degree);
                }
            }
        }
        return text.length() == 0 ? "0" : text.toString();
    }
}
