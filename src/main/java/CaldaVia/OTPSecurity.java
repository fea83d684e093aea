package CaldaVia;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class OTPSecurity {
	public OTPSecurity(){
		
	}
	
	// Accepts a code made for any minute from four minutes ago up to one minute ahead.
	public boolean CheckOTP( String Input, String MailAddress ){
		
		
		int loop = 5;
		
		for ( ; loop --> -1; ) {
			if( Input.equalsIgnoreCase( Integer.toString( this.MakeHashCode( MailAddress + this.GetDateString( loop ) ) ) ) ){
				return true;
			}
		}
		
		return false;
	}
	
	// GMT time shifted back by the given minutes, as yy MM mm dd HH.
	private String GetDateString( int min ){
	    TimeZone tzGMT = TimeZone.getTimeZone("GMT");
	    Calendar cal = Calendar.getInstance(tzGMT);
	    
	    cal.add(Calendar.MINUTE, min * -1 );

	    String datestr = (new DecimalFormat("00")).format(cal.get(Calendar.YEAR) - 2000);
	    datestr += (new DecimalFormat("00")).format(cal.get(Calendar.MONTH) + 1);
	    datestr += (new DecimalFormat("00")).format(cal.get(Calendar.MINUTE));
	    datestr += (new DecimalFormat("00")).format(cal.get(Calendar.DAY_OF_MONTH));
	    datestr += (new DecimalFormat("00")).format(cal.get(Calendar.HOUR_OF_DAY));

	    return datestr;
	}

	
	// Multiply-by-33 string hash, made non-negative.
	private int MakeHashCode(String text)
	{
	    int nHashValue = 0;
	    
	    for (int i = 0; i < text.length(); i++){
	    	nHashValue = (nHashValue << 5) + nHashValue + text.charAt(i);
	    }
	    
	    if ( nHashValue < 0 )
	    {
	        nHashValue *= -1;
	    }
	    
	    return nHashValue;
	}

}
