package scheduling

/** Runs scheduled tasks; a pending task keeps the handle to cancel one. */
interface TaskRunner
