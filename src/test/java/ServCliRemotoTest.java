/*
 * Checks that ServCliRemoto can create a client through the process server on port 7100, and that
 * fnShutdown then ends the child process it spawned.
 */
import static org.junit.Assert.*;

import Interfaces.iProcCli;
import conexao.ServCliRemoto;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ServCliRemotoTest {
	@Test
	public void criaProcCliIniciaEEncerraServCli() throws Exception {
		ServProcessos.inicia(new String[] {"7100"});
		iProcCli procCli = new ServCliRemoto(new String[] {"-ORBInitialHost", "localhost", "-ORBInitialPort", "1050"}).criaProcCli("localhost", "7100");
		assertNotNull(procCli);
		// get() throws and fails the test when no child process's command line ends with
		// -InitServCli.
		ProcessHandle servCli = ProcessHandle.current().children().filter(p -> p.info().commandLine().orElse("").endsWith("-InitServCli")).findFirst().get();
		procCli.fnShutdown();
		// Throws TimeoutException, failing the test, if that child is still running after 30
		// seconds.
		servCli.onExit().get(30, TimeUnit.SECONDS);
	}
}
