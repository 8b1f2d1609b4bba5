package calc;

/**
 * Holds no tests.
 */
public class JuminzeiAbsTest {
}
