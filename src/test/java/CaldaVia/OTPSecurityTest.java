/*
 * Tests CheckOTP against codes rebuilt from the mail and a GMT timestamp, hashed by multiplying by
 * 33 and made non-negative. Codes from zero to four minutes back, or one minute ahead, must pass;
 * five back, two ahead, another mail or an empty code must fail.
 */
package CaldaVia;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;

public class OTPSecurityTest {
	private final OTPSecurity otp = new OTPSecurity();

	@Before
	public void AwayFromMinuteEnd() throws InterruptedException {
		// Skips the last five seconds of a minute so that building a code and checking it fall in
		// the same minute.
		if ( System.currentTimeMillis() % 60000 > 55000 ) Thread.sleep( 6000 );
	}

	private String Code( String mail, int minBack ){
		SimpleDateFormat format = new SimpleDateFormat( "yyMMmmddHH" );
		format.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
		String text = mail + format.format( new Date( System.currentTimeMillis() - minBack * 60000L ) );
		int hash = 0;
		for ( char c : text.toCharArray() ) hash = hash * 33 + c;
		return Integer.toString( Math.abs( hash ) );
	}

	@Test
	public void AcceptsCodesFromFourMinutesBackToOneAhead(){
		for ( int min : new int[]{ 0, 4, -1 } ) assertTrue( otp.CheckOTP( Code( "a@b.c", min ), "a@b.c" ) );
	}

	@Test
	public void RefusesCodesOutsideTheWindowOrForAnotherMail(){
		assertFalse( otp.CheckOTP( Code( "a@b.c", 5 ), "a@b.c" ) );
		assertFalse( otp.CheckOTP( Code( "a@b.c", -2 ), "a@b.c" ) );
		assertFalse( otp.CheckOTP( Code( "x@b.c", 0 ), "a@b.c" ) );
		assertFalse( otp.CheckOTP( "", "a@b.c" ) );
	}
}
