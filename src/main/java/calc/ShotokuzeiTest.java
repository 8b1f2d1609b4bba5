package calc;

/**
 * Declares no members.
 */
public class ShotokuzeiTest
{
}
