<?xml version="1.0" encoding="UTF-8"?>
<root>
	<container>mp3</container>
	<acodec>libmp3lame</acodec>
	<akbps>192</akbps>
	<samplefreq>44100</samplefreq>
	<achannels>2</achannels>
	<volume></volume>
	<vcodec></vcodec>
	<vkbps></vkbps>
	<vfps></vfps>
	<vsize></vsize>
	<hsize></hsize>
	<vtag></vtag>
	<extraparams></extraparams>
</root>
