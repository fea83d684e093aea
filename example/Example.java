/*
 * Checks a one-time code (first argument) for a mail address (second) and prints the verdict.
 */
import CaldaVia.OTPSecurity;

public class Example {
	public static void main( String[] args ){
		System.out.println( new OTPSecurity().CheckOTP( args[0], args[1] ) ? "accepted" : "refused" );
	}
}
