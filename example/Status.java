// Example caller: prints Yahoo.getStatus(USER, HOST, PORT), a line for each USER.
// Run after mvn compile: java -cp target/classes example/Status.java HOST PORT USER...
import com.cj.yahoo.Yahoo;

public class Status {

	public static void main(String[] args) {
		for (int i = 2; i < args.length; i++)
			System.out.println(Yahoo.getStatus(args[i], args[0], args[1]));
	}
}
